/*
 * Value holder for a contact's name, email and phone as plain strings, with equality, hashing and
 * text form built from all three fields. Any of them may be null, since comparison and hashing go
 * through Objects.
 */
package app.security.callbacks.contact;

import java.util.Objects;

/**
 * Information containing the contact name, phone and email.
 */
public final class ContactInfo {
    public final String name;
    public final String email;
    public final String phone;

    public ContactInfo(String name, String email, String phone) {
        this.name = name;
        this.email = email;
        this.phone = phone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContactInfo)) {
            return false;
        }
        ContactInfo other = (ContactInfo) o;
        return Objects.equals(name, other.name)
                && Objects.equals(email, other.email)
                && Objects.equals(phone, other.phone);
    }

    @Override
    public int hashCode() {
        // Folds name, email and phone with factor 31, matching the fields equals compares, so
        // equal infos hash alike.
        int result = Objects.hashCode(name);
        result = result * 31 + Objects.hashCode(email);
        result = result * 31 + Objects.hashCode(phone);
        return result;
    }

    @Override
    public String toString() {
        return "ContactInfo(name=" + name + ", email=" + email + ", phone=" + phone + ")";
    }
}

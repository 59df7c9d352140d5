/*
 * Holds one contact with its phone and email lists and moves it across a Parcel. writeToParcel
 * lays out the fields in a fixed order, writing each list as a count followed by its items.
 * ContactCreator reads them back in exactly that order to rebuild a Contact. Equality and hashing
 * cover all six fields and allow nulls.
 */
package app.security.callbacks.contact;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Represents a contact. This includes the phone numbers and emails.
 */
public final class Contact implements Parcelable {
    /**
     * Declared with the raw Creator type, so callers must cast what createFromParcel returns, as
     * the list-reading code below does for the item types.
     */
    public static final Parcelable.Creator CREATOR = new ContactCreator();
    public final String contactId;
    public final Uri contactUri;
    public final String displayName;
    public final List<ContactPhone> phones;
    public final List<ContactEmail> emails;
    public final Uri photoUri;

    public Contact(String contactId, Uri contactUri, String displayName, List<ContactPhone> phones, List<ContactEmail> emails, Uri photoUri) {
        this.contactId = contactId;
        this.contactUri = contactUri;
        this.displayName = displayName;
        this.phones = phones;
        this.emails = emails;
        this.photoUri = photoUri;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(contactId);
        parcel.writeParcelable(contactUri, flags);
        parcel.writeString(displayName);
        // The count tells the reader how many items follow. Phones and emails must be non-null
        // here, while an empty list writes just 0.
        parcel.writeInt(phones.size());
        for (ContactPhone phone : phones) {
            // Items are written inline with their own writeToParcel rather than writeParcelable,
            // so no class name precedes them and the reader must call the matching CREATOR
            // directly.
            phone.writeToParcel(parcel, 0);
        }
        parcel.writeInt(emails.size());
        for (ContactEmail email : emails) {
            email.writeToParcel(parcel, 0);
        }
        parcel.writeParcelable(photoUri, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Contact)) {
            return false;
        }
        Contact other = (Contact) o;
        // Lists are compared with List.equals, so the same items in a different order make two
        // contacts unequal.
        return Objects.equals(contactId, other.contactId)
                && Objects.equals(contactUri, other.contactUri)
                && Objects.equals(displayName, other.displayName)
                && Objects.equals(phones, other.phones)
                && Objects.equals(emails, other.emails)
                && Objects.equals(photoUri, other.photoUri);
    }

    @Override
    public int hashCode() {
        // Folds the six field hashes with factor 31 in the same order that equals compares them; a
        // contact with every field null hashes to 0.
        int result = Objects.hashCode(contactId);
        result = result * 31 + Objects.hashCode(contactUri);
        result = result * 31 + Objects.hashCode(displayName);
        result = result * 31 + Objects.hashCode(phones);
        result = result * 31 + Objects.hashCode(emails);
        result = result * 31 + Objects.hashCode(photoUri);
        return result;
    }

    @Override
    public String toString() {
        return "Contact(id=" + contactId + ", uri=" + contactUri + ", name=" + displayName
                + ", phones=" + phones + ", emails=" + emails + ", photoUri=" + photoUri + ")";
    }

    public static final class ContactCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            String contactId = parcel.readString();
            // Reads must mirror writeToParcel field for field; reordering either side shifts every
            // later read.
            Uri contactUri = (Uri) parcel.readParcelable(Contact.class.getClassLoader());
            String displayName = parcel.readString();
            int phoneCount = parcel.readInt();
            ArrayList<ContactPhone> phones = new ArrayList<>(phoneCount);
            for (; phoneCount != 0; phoneCount--) {
                phones.add((ContactPhone) ContactPhone.CREATOR.createFromParcel(parcel));
            }
            int emailCount = parcel.readInt();
            ArrayList<ContactEmail> emails = new ArrayList<>(emailCount);
            for (; emailCount != 0; emailCount--) {
                emails.add((ContactEmail) ContactEmail.CREATOR.createFromParcel(parcel));
            }
            Uri photoUri = (Uri) parcel.readParcelable(Contact.class.getClassLoader());
            return new Contact(contactId, contactUri, displayName, phones, emails, photoUri);
        }

        @Override
        public final Object[] newArray(int size) {
            return new Contact[size];
        }
    }
}

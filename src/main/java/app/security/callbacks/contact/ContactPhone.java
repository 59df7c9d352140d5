/*
 * Holds one phone entry of a contact and supplies the number as the item value. It travels through
 * a Parcel as three strings that ContactPhoneCreator reads back, and Contact writes and reads its
 * phone list through these two directly.
 */
package app.security.callbacks.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.sc.retail.scmobile.cordova_plugins.contact_picker.ContactItem;

import java.util.Objects;

/**
 * Represents a contact's phone number.
 */
public final class ContactPhone implements Parcelable, ContactItem {
    public static final Parcelable.Creator CREATOR = new ContactPhoneCreator();
    public final String phoneId;
    public final String phone;
    public final String type;

    public ContactPhone(String phoneId, String phone, String type) {
        this.phoneId = phoneId;
        this.phone = phone;
        this.type = type;
    }

    @Override
    public String getValue() {
        // Only the number is the value; phoneId and type are left out.
        return phone;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The read side depends on this exact order of phoneId, phone, type.
        parcel.writeString(phoneId);
        parcel.writeString(phone);
        parcel.writeString(type);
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
        if (!(o instanceof ContactPhone)) {
            return false;
        }
        ContactPhone other = (ContactPhone) o;
        return Objects.equals(phoneId, other.phoneId)
                && Objects.equals(phone, other.phone)
                && Objects.equals(type, other.type);
    }

    @Override
    public int hashCode() {
        // Uses the same 31-based fold over the fields that equals compares; for example, a phone
        // with all fields null hashes to 0.
        int result = Objects.hashCode(phoneId);
        result = result * 31 + Objects.hashCode(phone);
        result = result * 31 + Objects.hashCode(type);
        return result;
    }

    @Override
    public String toString() {
        return "ContactPhone(id=" + phoneId + ", phone=" + phone + ", type=" + type + ")";
    }

    public static final class ContactPhoneCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the reads land in phoneId, phone and type
            // as written.
            return new ContactPhone(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ContactPhone[size];
        }
    }
}

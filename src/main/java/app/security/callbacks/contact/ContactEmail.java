/*
 * Holds one email entry of a contact and supplies its address as the item value. It is written to
 * a Parcel as three strings and rebuilt from them by ContactEmailCreator, which Contact calls
 * directly while reading its email list.
 */
package app.security.callbacks.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.sc.retail.scmobile.cordova_plugins.contact_picker.ContactItem;

import java.util.Objects;

/**
 * Represents a contact's email address.
 */
public final class ContactEmail implements Parcelable, ContactItem {
    public static final Parcelable.Creator CREATOR = new ContactEmailCreator();
    public final String emailId;
    public final String address;
    public final String type;

    public ContactEmail(String emailId, String address, String type) {
        this.emailId = emailId;
        this.address = address;
        this.type = type;
    }

    @Override
    public String getValue() {
        // Only the address is exposed as the value; the id and type are left out.
        return address;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // ContactEmailCreator reads these three strings back in exactly this order.
        parcel.writeString(emailId);
        parcel.writeString(address);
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
        if (!(o instanceof ContactEmail)) {
            return false;
        }
        ContactEmail other = (ContactEmail) o;
        return Objects.equals(emailId, other.emailId)
                && Objects.equals(address, other.address)
                && Objects.equals(type, other.type);
    }

    @Override
    public int hashCode() {
        // Folds the three field hashes with factor 31, matching the fields equals compares; null
        // fields count as 0.
        int result = Objects.hashCode(emailId);
        result = result * 31 + Objects.hashCode(address);
        result = result * 31 + Objects.hashCode(type);
        return result;
    }

    @Override
    public String toString() {
        return "ContactEmail(id=" + emailId + ", address=" + address + ", type=" + type + ")";
    }

    public static final class ContactEmailCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the three reads fill emailId, address and
            // type in the order they were written.
            return new ContactEmail(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ContactEmail[size];
        }
    }
}

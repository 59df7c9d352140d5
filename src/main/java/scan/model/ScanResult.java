/*
 * Holds one scan outcome as an optional document part and an optional face part, and carries it
 * across Android parcels. The Parcel constructor reads document then face, in the same order
 * writeToParcel writes them, so the two must change together. Either field may be null: the
 * no-argument constructor leaves both null, and equals and hashCode handle null fields through
 * Objects.
 */
package scan.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * General class for scanning process of document or face data.
 */
public class ScanResult implements Parcelable {
    /**
     * Document data, like extracted text or cropped images
     */
    public DocumentResult document;
    /**
     * Face data
     */
    public FaceData face;

    public ScanResult(Parcel in) {
        this.document = in.readParcelable(DocumentResult.class.getClassLoader());
        this.face = in.readParcelable(FaceData.class.getClassLoader());
    }

    public static final Creator<ScanResult> CREATOR = new Creator<ScanResult>() {
        @Override
        public ScanResult createFromParcel(Parcel in) {
            return new ScanResult(in);
        }

        @Override
        public ScanResult[] newArray(int size) {
            return new ScanResult[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass instance never equals a ScanResult.
        if (o == null || ScanResult.class != o.getClass()) return false;

        ScanResult that = (ScanResult) o;
        return Objects.equals(this.document, that.document) && Objects.equals(this.face, that.face);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields that equals compares, so equal objects always get equal
        // hashes.
        return Objects.hash(document, face);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DMDSResult{");
        sb
                .append(", document='").append(document).append('\'')
                .append(", face='").append(face).append('\'')
                .append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.document, flags);
        dest.writeParcelable(this.face, flags);
    }

    public ScanResult() {
    }
}

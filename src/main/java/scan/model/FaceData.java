/*
 * Holds a face image with its quality score and named quality measures. It sends the score and
 * measures through a Parcel but not the image, so faceImage is null after a Parcel round trip.
 */
package scan.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * An open container for data from face image.
 *
 */
public class FaceData implements Parcelable {
    public FaceData() {
    }

    /**
     * The image of the face.
     */
    public Bitmap faceImage = null;
    /**
     * The image quality score of the face.
     */
    public double qualityScore = -1;
    /**
     * Named measures as string pairs; the map starts empty rather than null.
     */
    public Map<String, String> qualityMeasures = new HashMap<>();

    /**
     * The image is left out of equality and of hashCode, so two equal objects with
     * different images hash the same.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FaceData faceData = (FaceData) o;
        return Double.compare(faceData.qualityScore, qualityScore) == 0 &&
                Objects.equals(qualityMeasures, faceData.qualityMeasures);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects hash alike.
        return Objects.hash(qualityScore, qualityMeasures);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DMDSFace{");
        // The image appears here through its own toString, even though equals ignores it.
        sb.append("faceImage='").append(faceImage).append('\'');
        sb.append(", qualityScore='").append(qualityScore).append('\'');
        sb.append(", qualityMeasures='").append(qualityMeasures).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, score then measures, must match the read order in the Parcel
        // constructor.
        dest.writeDouble(this.qualityScore);
        dest.writeMap(this.qualityMeasures);
    }

    private FaceData(Parcel in) {
        this.qualityScore = in.readDouble();
        // readHashMap returns a HashMap, so the measures come back as a HashMap whatever Map type
        // was written.
        this.qualityMeasures = in.readHashMap(Map.class.getClassLoader());
    }

    public static final Creator<FaceData> CREATOR = new Creator<FaceData>() {
        @Override
        public FaceData createFromParcel(Parcel source) {
            return new FaceData(source);
        }

        @Override
        public FaceData[] newArray(int size) {
            return new FaceData[size];
        }
    };

}

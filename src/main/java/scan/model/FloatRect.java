package scan.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class representing a rectangle with float-type coordinates and dimensions.
 */
public class FloatRect implements Parcelable {

    /**
     * FloatRect left coordinate
     */
    public float left = 0f;
    /**
     * FloatRect top coordinate
     */
    public float top = 0f;
    /**
     * FloatRect width
     */
    public float width = 0f;
    /**
     * FloatRect height
     */
    public float height = 0f;

    /**
     * Reads left, top, width, height in the order writeToParcel writes them.
     */
    public FloatRect(Parcel in) {
        this.left = in.readFloat();
        this.top = in.readFloat();
        this.width = in.readFloat();
        this.height = in.readFloat();
    }

    /**
     * Creates new rectangle with desired x and y coordinate and width and height dimensions
     *
     * @param left left coordinate of rectangle
     * @param top  top coordinate of rectangle
     * @param width width dimension of rectangle
     * @param height height dimension of rectangle
     */
    public FloatRect(float left, float top, float width, float height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    /**
     * Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, unlike ==.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so a subclass instance is never equal to a FloatRect.
        if (o == null || FloatRect.class != o.getClass()) return false;

        FloatRect that = (FloatRect) o;

        if (Float.compare(that.left, left) != 0) return false;
        if (Float.compare(that.top, top) != 0) return false;
        if (Float.compare(that.width, width) != 0) return false;
        return Float.compare(that.height, height) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(left);
        result = 31 * result + Float.floatToIntBits(top);
        result = 31 * result + Float.floatToIntBits(width);
        result = 31 * result + Float.floatToIntBits(height);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DMDSRect{");
        sb
                .append("left='").append(left).append('\'')
                .append(", top='").append(top).append('\'')
                .append(", width='").append(width).append('\'')
                .append(", height='").append(height).append('\'')
                .append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.left);
        dest.writeFloat(this.top);
        dest.writeFloat(this.width);
        dest.writeFloat(this.height);
    }

    public static final Creator<FloatRect> CREATOR = new Creator<FloatRect>() {
        @Override
        public FloatRect createFromParcel(Parcel in) {
            return new FloatRect(in);
        }

        @Override
        public FloatRect[] newArray(int size) {
            return new FloatRect[size];
        }
    };
}

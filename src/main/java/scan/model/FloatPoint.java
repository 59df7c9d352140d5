package scan.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class representing a 2D point with float-type coordinates.
 */
public class FloatPoint implements Parcelable {

    /**
     * FloatPoint x coordinate
     */
    public float x;
    /**
     * FloatPoint y coordinate
     */
    public float y;

    /**
     * Creates new point with desired x and y coordinate
     *
     * @param x x coordinate of point
     * @param y y coordinate of point
     */
    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Reads fields in the same order writeToParcel writes them, x then y; changing either order
     * alone swaps the coordinates.
     */
    public FloatPoint(Parcel in) {
        this.x = in.readFloat();
        this.y = in.readFloat();
    }

    public static final Creator<FloatPoint> CREATOR = new Creator<FloatPoint>() {
        @Override
        public FloatPoint createFromParcel(Parcel in) {
            return new FloatPoint(in);
        }

        @Override
        public FloatPoint[] newArray(int size) {
            return new FloatPoint[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.x);
        dest.writeFloat(this.y);
    }
}

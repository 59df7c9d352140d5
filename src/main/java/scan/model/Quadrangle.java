package scan.model;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Class representing scanned document in quadrangle view
 */
public class Quadrangle implements Parcelable {
    /**
     * Location of top right corner of document
     */
    public Point upperRight;
    /**
     * Location of top left corner of document
     */
    public Point upperLeft;
    /**
     * Location of bottom left corner of document
     */
    public Point lowerLeft;
    /**
     * Location of bottom right corner of document
     */
    public Point lowerRight;

    /**
     * Left edge of scanned document
     */
    public FloatPoint leftEdge;
    /**
     * Right edge of scanned document
     */
    public FloatPoint rightEdge;
    /**
     * Top edge of scanned document
     */
    public FloatPoint topEdge;
    /**
     * Bottom edge of scanned document
     */
    public FloatPoint bottomEdge;

    /**
     * Read order must mirror writeToParcel: four corners, upper-left first, then left, right, top
     * and bottom edges.
     */
    public Quadrangle(Parcel in) {
        this.upperLeft = in.readParcelable(Point.class.getClassLoader());
        this.upperRight = in.readParcelable(Point.class.getClassLoader());
        this.lowerLeft = in.readParcelable(Point.class.getClassLoader());
        this.lowerRight = in.readParcelable(Point.class.getClassLoader());

        this.leftEdge = in.readParcelable(FloatPoint.class.getClassLoader());
        this.rightEdge = in.readParcelable(FloatPoint.class.getClassLoader());
        this.topEdge = in.readParcelable(FloatPoint.class.getClassLoader());
        this.bottomEdge = in.readParcelable(FloatPoint.class.getClassLoader());
    }

    public static final Creator<Quadrangle> CREATOR = new Creator<Quadrangle>() {
        @Override
        public Quadrangle createFromParcel(Parcel in) {
            return new Quadrangle(in);
        }

        @Override
        public Quadrangle[] newArray(int size) {
            return new Quadrangle[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Null or another type is never equal.
        if (!(o instanceof Quadrangle)) return false;
        Quadrangle that = (Quadrangle) o;

        // Equal when either all edges or all corners match
        if ((this.topEdge == null && this.bottomEdge == null && this.leftEdge == null && this.rightEdge == null) ||
                !Objects.equals(this.topEdge, that.topEdge) ||
                !Objects.equals(this.bottomEdge, that.bottomEdge) ||
                !Objects.equals(this.leftEdge, that.leftEdge) ||
                !Objects.equals(this.rightEdge, that.rightEdge)) {

            // Reached when any edge differs or no edges are set; the objects are still equal if all four corners
            // match, so one built from corners equals one built from edges only when those corners
            // match.
            return Objects.equals(this.upperLeft, that.upperLeft) &&
                    Objects.equals(this.upperRight, that.upperRight) &&
                    Objects.equals(this.lowerLeft, that.lowerLeft) &&
                    Objects.equals(this.lowerRight, that.lowerRight);
        }
        // All four edges matched and are set, so corner points are not compared at all.
        return true;
    }

    @Override
    public int hashCode() {
        // equals can succeed when only edges or only corners match, so no field can be hashed
        // without two equal objects hashing differently; a constant keeps the contract.
        return 0;
    }

    @Override
    public String toString() {
        // Only the corners are printed; edges are left out of the text.
        final StringBuilder sb = new StringBuilder("DMDSQuadrangle{");
        sb
                .append(" upperLeft='").append(upperLeft).append('\'')
                .append(", upperRight='").append(upperRight).append('\'')
                .append(", lowerLeft='").append(lowerLeft).append('\'')
                .append(", lowerRight='").append(lowerRight).append('\'')
                .append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.upperLeft, flags);
        dest.writeParcelable(this.upperRight, flags);
        dest.writeParcelable(this.lowerLeft, flags);
        dest.writeParcelable(this.lowerRight, flags);

        dest.writeParcelable(this.leftEdge, flags);
        dest.writeParcelable(this.rightEdge, flags);
        dest.writeParcelable(this.topEdge, flags);
        dest.writeParcelable(this.bottomEdge, flags);
    }

    /**
     * Copies references only, so the copy shares its Point and FloatPoint objects with q.
     */
    public Quadrangle(Quadrangle q) {
        this.upperLeft = q.upperLeft;
        this.upperRight = q.upperRight;
        this.lowerLeft = q.lowerLeft;
        this.lowerRight = q.lowerRight;

        this.leftEdge = q.leftEdge;
        this.rightEdge = q.rightEdge;
        this.topEdge = q.topEdge;
        this.bottomEdge = q.bottomEdge;
    }

    /**
     * Edges stay null when built from corners.
     */
    public Quadrangle(Point upperLeft, Point upperRight, Point lowerLeft, Point lowerRight) {
        this.upperRight = upperRight;
        this.upperLeft = upperLeft;
        this.lowerLeft = lowerLeft;
        this.lowerRight = lowerRight;
    }

    /**
     * Corners stay null when built from edges.
     */
    public Quadrangle(FloatPoint topEdge, FloatPoint bottomEdge, FloatPoint leftEdge, FloatPoint rightEdge) {
        this.bottomEdge = bottomEdge;
        this.topEdge = topEdge;
        this.leftEdge = leftEdge;
        this.rightEdge = rightEdge;
    }
}

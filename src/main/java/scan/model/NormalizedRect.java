/*
 * Holds four float edges (left, top, right, bottom) with value equality and Parcel transport. The
 * fields are public and unchecked, so nothing enforces any order between the edges.
 */
package scan.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NormalizedRect implements Parcelable {
	public float left;
	public float top;
	public float right;
	public float bottom;

	public NormalizedRect(float left, float top, float right, float bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		NormalizedRect that = (NormalizedRect) o;

		// Float.compare treats NaN as equal to NaN and tells +0.0 apart from -0.0, unlike ==.
		if (Float.compare(that.left, left) != 0) {
			return false;
		}
		if (Float.compare(that.top, top) != 0) {
			return false;
		}
		if (Float.compare(that.right, right) != 0) {
			return false;
		}
		return Float.compare(that.bottom, bottom) == 0;
	}

	@Override
	public int hashCode() {
		// Numeric != treats -0.0f as zero, so both zeros add 0 to the hash, while 1.0f adds its
		// bits 0x3F800000.
		int result = (left != +0.0f ? Float.floatToIntBits(left) : 0);
		result = 31 * result + (top != +0.0f ? Float.floatToIntBits(top) : 0);
		result = 31 * result + (right != +0.0f ? Float.floatToIntBits(right) : 0);
		result = 31 * result + (bottom != +0.0f ? Float.floatToIntBits(bottom) : 0);
		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The edge order here must match the reads in the Parcel constructor.
		dest.writeFloat(this.left);
		dest.writeFloat(this.top);
		dest.writeFloat(this.right);
		dest.writeFloat(this.bottom);
	}

	public static final Creator<NormalizedRect> CREATOR = new Creator<NormalizedRect>() {
		@Override
		public NormalizedRect createFromParcel(Parcel source) {
			return new NormalizedRect(source);
		}

		@Override
		public NormalizedRect[] newArray(int size) {
			return new NormalizedRect[size];
		}
	};

	/**
	 * Used by CREATOR; it sets each edge exactly as read, with no range check.
	 */
	public NormalizedRect(Parcel in) {
		this.left = in.readFloat();
		this.top = in.readFloat();
		this.right = in.readFloat();
		this.bottom = in.readFloat();
	}
}

/*
 * Holds camera, feedback and display settings for a scan, with defaults in field initializers,
 * value equality and Parcel transport. The Parcel constructor starts from the initializer values,
 * then overwrites every field in the order writeToParcel writes them, so the two must change
 * together. doneMessage travels through the Parcel but is left out of equals and hashCode.
 */
package scan.model;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class ScanOptions  implements Parcelable{
	public boolean enabled = true;

	public boolean reverseVideo = false;

	public boolean useFrontCamera = false;

	// hardware settings
	public boolean autoFocus = true;

	/**
	 * Default region. FloatRect travels as a Parcelable, so the Parcel stores its class name with
	 * it.
	 */
	public FloatRect scanRegion = new FloatRect(.05f, .22f, .9f, .36f);

	public FloatRect cropRegion = new FloatRect(.15f, 0.05f, 0.65f, 0.77f);

	// feedback settings
	public boolean playSound = true;

	public boolean vibrate = true;

	public boolean showOverlay = true;

	public boolean showHint = true;

	/**
	 * Fully opaque, with alpha 0xFF.
	 */
	public int frameColor = Color.argb(0xFF, 0x22, 0x8B, 0x22);

	public int maxResults = -1;

	public int retryCount = 3;

	public int padding = 16;

	public int labelSize = 14;

	public String hint = "";

	public String title = "";

	/**
	 * Message shown when the scan is done; null shows the default one.
	 */
	public String doneMessage;

	public int cameraId = -1;

	public int titleSize = 14;

	/**
	 * The default is the ActivityInfo unspecified-orientation constant, which leaves the choice to
	 * the platform.
	 */
	public int orientation = SCREEN_ORIENTATION_UNSPECIFIED;

	public int backgroundColor = Color.BLACK;


	/**
	 * Black at alpha 0xB2, which is 178 of 255, about 70 percent opaque.
	 */
	public int textColor = Color.argb(0xB2, 0x00, 0x00, 0x00);

	public ScanOptions() {

	}

	public ScanOptions(Parcel in) {
		// Each boolean arrives as one byte, and any nonzero byte reads as true.
		enabled = in.readByte() != 0;
		reverseVideo = in.readByte() != 0;
		useFrontCamera = in.readByte() != 0;
		autoFocus = in.readByte() != 0;
		// The FloatRect class loader lets the Parcel create FloatRect instances by their stored
		// class name.
		scanRegion = in.readParcelable(FloatRect.class.getClassLoader());
		cropRegion = in.readParcelable(FloatRect.class.getClassLoader());
		playSound = in.readByte() != 0;
		vibrate = in.readByte() != 0;
		showOverlay = in.readByte() != 0;
		showHint = in.readByte() != 0;
		frameColor = in.readInt();
		maxResults = in.readInt();
		retryCount = in.readInt();
		padding = in.readInt();
		labelSize = in.readInt();
		hint = in.readString();
		title = in.readString();
		// doneMessage can be null, because writeString and readString carry null through.
		doneMessage = in.readString();
		cameraId = in.readInt();
		titleSize = in.readInt();
		orientation = in.readInt();
		backgroundColor = in.readInt();
		textColor = in.readInt();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ScanOptions that = (ScanOptions) o;

		// The cheap primitive checks come before the object comparisons below.
		if (enabled != that.enabled) return false;
		if (reverseVideo != that.reverseVideo) return false;
		if (useFrontCamera != that.useFrontCamera) return false;
		if (autoFocus != that.autoFocus) return false;
		if (playSound != that.playSound) return false;
		if (vibrate != that.vibrate) return false;
		if (showOverlay != that.showOverlay) return false;
		if (showHint != that.showHint) return false;
		if (frameColor != that.frameColor) return false;
		if (maxResults != that.maxResults) return false;
		if (retryCount != that.retryCount) return false;
		if (padding != that.padding) return false;
		if (labelSize != that.labelSize) return false;
		if (cameraId != that.cameraId) return false;
		if (titleSize != that.titleSize) return false;
		if (orientation != that.orientation) return false;
		if (textColor != that.textColor) return false;
		if (backgroundColor != that.backgroundColor) return false;
		// These four are dereferenced on this side, so this object's scanRegion, cropRegion, hint
		// and title must be non-null.
		if (!scanRegion.equals(that.scanRegion)) return false;
		if (!cropRegion.equals(that.cropRegion)) return false;
		if (!hint.equals(that.hint)) return false;
		return title.equals(that.title);
	}

	@Override
	public int hashCode() {
		// Uses the same fields as equals, so equal options hash alike.
		return Objects.hash(enabled, reverseVideo, useFrontCamera, autoFocus, playSound, vibrate,
				showOverlay, showHint, frameColor, maxResults, retryCount, padding, labelSize, cameraId,
				titleSize, orientation, textColor, backgroundColor, scanRegion, cropRegion, hint, title);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each boolean becomes one byte, 1 or 0.
		dest.writeByte((byte) (enabled ? 1 : 0));
		dest.writeByte((byte) (reverseVideo ? 1 : 0));
		dest.writeByte((byte) (useFrontCamera ? 1 : 0));
		dest.writeByte((byte) (autoFocus ? 1 : 0));
		dest.writeParcelable(scanRegion,flags);
		dest.writeParcelable(cropRegion,flags);
		dest.writeByte((byte) (playSound ? 1 : 0));
		dest.writeByte((byte) (vibrate ? 1 : 0));
		dest.writeByte((byte) (showOverlay ? 1 : 0));
		dest.writeByte((byte) (showHint ? 1 : 0));
		dest.writeInt(frameColor);
		dest.writeInt(maxResults);
		dest.writeInt(retryCount);
		dest.writeInt(padding);
		dest.writeInt(labelSize);
		dest.writeString(hint);
		dest.writeString(title);
		dest.writeString(doneMessage);
		dest.writeInt(cameraId);
		dest.writeInt(titleSize);
		dest.writeInt(orientation);
		dest.writeInt(backgroundColor);
		dest.writeInt(textColor);
	}

	/**
	 * Rebuilds ScanOptions through the Parcel constructor; newArray returns an array of nulls.
	 */
	public static final Creator<ScanOptions> CREATOR = new Creator<ScanOptions>() {
		@Override
		public ScanOptions createFromParcel(Parcel in) {
			return new ScanOptions(in);
		}

		@Override
		public ScanOptions[] newArray(int size) {
			return new ScanOptions[size];
		}
	};


}

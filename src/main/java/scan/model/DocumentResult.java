package scan.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A representation of a DMDSDocument.
 *
 */
public class DocumentResult implements Parcelable {
	/**
	 * Parcelable scan result. Only text, score, type, bounds and capture type cross a parcel;
	 * images, fieldValues and metadata are left out and are null after unparceling.
	 */
	public DocumentResult() {}

	/**
	 * A Map containing the data fields extracted from the document.
	 */
	public Map<String, String> fieldValues;
	/**
	 * Extracted text.
	 */
	public Map<String, String> textExtracted = new HashMap<>();
	/**
	 * The quality score of the document.
	 */
	public double qualityScore;
	/**
	 * metadata associated with scanned document.
	 */
	public Map<String, String> metadata;
	/**
	 * The Documents type.
	 */
	public String documentType;
	/**
	 * A Quadrangle representing the bounds of the Document.
	 */
	public Quadrangle documentCoordinates;
	/**
	 * A Quadrangle representing secondary bounds.
	 */
	public Quadrangle secondaryBounds;
	/**
	 * The frontImage associated with scanned document.
	 */
	public Bitmap frontImage;
	/**
	 * The backImage associated with scanned document.
	 */
	public Bitmap backImage;
	/**
	 * The signatureImage associated with scanned document.
	 */
	public Bitmap signatureImage;
	/**
	 * The faceImage associated with scanned document.
	 */
	public Bitmap faceImage;
	/**
	 * The capture method used to capture this document.
	 */
	public DocumentCaptureType captureType;

	/**
	 * Images, fieldValues and metadata do not count toward equality.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		DocumentResult that = (DocumentResult) o;
		return Double.compare(that.qualityScore, qualityScore) == 0 && Objects
				.equals(textExtracted, that.textExtracted) && Objects
				.equals(documentType, that.documentType) && Objects
				.equals(documentCoordinates, that.documentCoordinates) && Objects
				.equals(secondaryBounds, that.secondaryBounds) && captureType == that.captureType;
	}

	@Override
	public int hashCode() {
		return Objects.hash(textExtracted, qualityScore, documentType, documentCoordinates,
				secondaryBounds, captureType);
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("DMDSDocument{");
		sb.append(", textExtracted='").append(textExtracted).append('\'');
		sb.append(", qualityScore='").append(qualityScore).append('\'');
		sb.append(", documentType='").append(documentType).append('\'');
		sb.append(", documentCoordinates='").append(documentCoordinates).append('\'');
		sb.append(", documentCaptureType='").append(captureType).append('\'');
		sb.append('}');
		return sb.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The map is written as its size followed by key, value pairs. Capture type uses its ordinal
	 * or -1 for null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.textExtracted.size());
		for (Map.Entry<String, String> entry : this.textExtracted.entrySet()) {
			dest.writeString(entry.getKey());
			dest.writeString(entry.getValue());
		}
		dest.writeDouble(this.qualityScore);
		dest.writeString(this.documentType);
		dest.writeParcelable(this.documentCoordinates, flags);
		dest.writeParcelable(this.secondaryBounds, flags);
		dest.writeInt(this.captureType == null ? -1 : this.captureType.ordinal());
	}

	/**
	 * Reads fields in the same order as writeToParcel. A -1 capture type becomes null; any other
	 * value indexes the enum, so reordering the enum changes the meaning of stored parcels.
	 */
	public DocumentResult(Parcel in) {
		int textExtractedSize = in.readInt();
		this.textExtracted = new HashMap<>(textExtractedSize);
		for (int i = 0; i < textExtractedSize; i++) {
			String key = in.readString();
			String value = in.readString();
			this.textExtracted.put(key, value);
		}
		this.qualityScore = in.readDouble();
		this.documentType = in.readString();
		this.documentCoordinates = in.readParcelable(Quadrangle.class.getClassLoader());
		this.secondaryBounds = in.readParcelable(Quadrangle.class.getClassLoader());
		int tmpCaptureType = in.readInt();
		this.captureType = tmpCaptureType == -1 ? null : DocumentCaptureType.values()[tmpCaptureType];
	}

	public static final Creator<DocumentResult> CREATOR = new Creator<DocumentResult>() {
		@Override
		public DocumentResult createFromParcel(Parcel source) {
			return new DocumentResult(source);
		}

		@Override
		public DocumentResult[] newArray(int size) {
			return new DocumentResult[size];
		}
	};
}

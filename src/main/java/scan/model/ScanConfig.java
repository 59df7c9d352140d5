package scan.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.dmds.scan.model.CropPadding;

/**
 * Parcelable scan settings with defaults set in the no-argument constructor. The parcel read order
 * must mirror writeToParcel.
 */
public class ScanConfig implements Parcelable {

	/**
	 * Prompt text. Default is empty.
	 */
	public String prompt;
	/**
	 * Specifies which document types to look for.
	 */
	public List<DocumentType> documentTypes;
	/**
	 * Specifies if multipage support should be enabled. Default is false.
	 */
	public boolean multiPage;
	/**
	 * Frame rate. Default value is 60.
	 */
	public int frameRate;
	/**
	 * If true, auto focus is enabled. Default is true.
	 */
	public boolean focusEnabled;
	/**
	 * The threshold for edge detection. Default value is 0.4.
	 */
	public float edgeThreshold;
	/**
	 * If this is set to true the image will be inverted. <br/>
	 * Default is FALSE.
	 */
	public boolean invertImage;
	/**
	 * Image quality level.<br/>
	 * Default value is 60.<br/>
	 */
	public int quality;
	/**
	 * Threshold. Default value is 0.5.
	 */
	public float threshold;
	/**
	 * Margin around the document. <br/>
	 * Default value is 0.1. <br/>
	 */
	public float margin;
	/**
	 * Max number of pages to detect. Default value is 2.
	 */
	public int maxPages;
	/**
	 * Max number of documents. Default value is 6.
	 */
	public int maxDocuments;
	/**
	 * @see ScanOptions
	 */
	public ScanOptions scanOptions;
	/**
	 * Target width of captured documents. Default is 400.
	 */
	public int targetWidth;
	/**
	 * Barcode format to look for. Default is NONE.
	 *
	 * @see BarcodeFormat
	 */
	public BarcodeFormat barcodeFormat;
	/**
	 * Setting this enables edge detection. Default is true.
	 */
	public boolean detectEdges;
	/**
	 * Setting this enables text detection. Default is true.
	 */
	public boolean detectText;
	/**
	 * Setting this enables face detection. Default is true.
	 */
	public boolean detectFaces;
	/**
	 * Aspect Ratio of the document being scanned. Default: 1.42045455
	 */
	public double aspectRatio;
	/**
	 * Zoom level. Default: 3.465
	 */
	public float zoomLevel;
	/**
	 * Minimum confidence. Default: 0.4
	 */
	public double minConfidence;
	/**
	 * Blur threshold. Default: 0.6
	 */
	public double blurThreshold;
	/**
	 * specifies if GPU should be used. Default: false.
	 */
	public boolean useGpu;
	/**
	 * Specifies if images should be saved. Default: false
	 */
	public boolean saveImages;
	/**
	 * The output directory. Default is empty.
	 */
	public String outputPath;
	/**
	 * specifies whether or not debugging mode should be activated. Default: false
	 */
	public boolean debugMode;
	/**
	 * The type of camera preview.
	 *
	 * @see PreviewType
	 */
	public PreviewType previewType;
	/**
	 * The region to scan.
	 */
	public NormalizedRect scanRegion;
	/**
	 * Specifies if images should be returned. Default: false
	 */
	public boolean returnImages;
	/**
	 * Margins added around the detected document before it is cropped. Default: none
	 */
	public CropPadding cropPadding = new CropPadding();

	/**
	 * Initialize all members to their defaults.
	 */
	public ScanConfig() {
		// Defaults below match the field docs. zoomLevel is 2.31 times 1.5, giving 3.465.
		prompt = "";
		documentTypes = new ArrayList<>();
		multiPage = false;
		frameRate = 60;
		focusEnabled = true;
		edgeThreshold = 0.4f;
		invertImage = false;
		quality = 60;
		threshold = 0.5f;
		margin = 0.1f;
		maxPages = 2;
		maxDocuments = 6;
		scanOptions = new ScanOptions();
		targetWidth = 400;
		barcodeFormat = BarcodeFormat.NONE;
		detectEdges = true;
		detectText = true;
		detectFaces = true;
		aspectRatio = 1.42045455;
		zoomLevel = 2.31f * 1.5f;
		minConfidence = 0.4;
		blurThreshold = 0.6;
		useGpu = false;
		saveImages = false;
		debugMode = false;
		previewType = PreviewType.DEFAULT;
		outputPath = "";
		// An all-zero region is the default.
		scanRegion = new NormalizedRect(0, 0, 0, 0);
		returnImages = false;

		// The default list starts with three document types; setDocumentTypes replaces them.
		this.documentTypes.add(DocumentType.Passport);
		this.documentTypes.add(DocumentType.Eudl);
		this.documentTypes.add(DocumentType.USDriversLicenseBack);

	}

	/**
	 * A null argument keeps the current list. Otherwise the given items are copied, so later
	 * changes to the caller's collection do not reach this config.
	 */
	public void setDocumentTypes(Collection<DocumentType> documentTypes) {
		if (documentTypes == null) {
			return;
		}
		this.documentTypes = new ArrayList<>(documentTypes);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		ScanConfig that = (ScanConfig) o;
		return multiPage == that.multiPage && frameRate == that.frameRate && focusEnabled ==
				that.focusEnabled && Float.compare(that.edgeThreshold, edgeThreshold) == 0 &&
				invertImage == that.invertImage && quality == that.quality && Float
				.compare(that.threshold, threshold) == 0 && Float.compare(that.margin, margin) == 0 && maxPages == that.maxPages && maxDocuments == that.maxDocuments && targetWidth ==
				that.targetWidth && detectEdges == that.detectEdges && detectText == that.detectText && detectFaces == that.detectFaces && Double
				.compare(that.aspectRatio, aspectRatio) == 0 && Float.compare(that.zoomLevel, zoomLevel) == 0 && Double
				.compare(that.minConfidence, minConfidence) == 0 && Double
				.compare(that.blurThreshold, blurThreshold) == 0 && useGpu == that.useGpu && saveImages == that.saveImages && debugMode == that.debugMode && Objects
				.equals(prompt, that.prompt) && Objects
				.equals(documentTypes, that.documentTypes) && Objects
				.equals(scanOptions, that.scanOptions) && barcodeFormat == that.barcodeFormat && previewType == that.previewType && Objects.equals(outputPath, that.outputPath) && Objects.equals(scanRegion, that.scanRegion) && returnImages == that.returnImages && Objects.equals(cropPadding, that.cropPadding);
	}

	@Override
	public int hashCode() {
		return Objects.hash(prompt, documentTypes, multiPage, frameRate, focusEnabled, edgeThreshold,
				invertImage, quality, threshold, margin, maxPages, maxDocuments, scanOptions, targetWidth,
				barcodeFormat, detectEdges, detectText, detectFaces, aspectRatio, zoomLevel, minConfidence,
				blurThreshold, useGpu, saveImages, debugMode, previewType, outputPath, scanRegion,
				returnImages, cropPadding);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Enum fields are written as ordinals or -1 for null. scanOptions and scanRegion are nested
	 * parcelables.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.prompt);
		dest.writeList(this.documentTypes);
		dest.writeByte((byte) (this.multiPage ? 1 : 0));
		dest.writeInt(this.frameRate);
		dest.writeByte((byte) (this.focusEnabled ? 1 : 0));
		dest.writeFloat(this.edgeThreshold);
		dest.writeByte((byte) (this.invertImage ? 1 : 0));
		dest.writeInt(this.quality);
		dest.writeFloat(this.threshold);
		dest.writeFloat(this.margin);
		dest.writeInt(this.maxPages);
		dest.writeInt(this.maxDocuments);
		dest.writeParcelable(this.scanOptions, flags);
		dest.writeInt(this.targetWidth);
		dest.writeInt(this.barcodeFormat == null ? -1 : this.barcodeFormat.ordinal());
		dest.writeByte((byte) (this.detectEdges ? 1 : 0));
		dest.writeByte((byte) (this.detectText ? 1 : 0));
		dest.writeByte((byte) (this.detectFaces ? 1 : 0));
		dest.writeDouble(this.aspectRatio);
		dest.writeFloat(this.zoomLevel);
		dest.writeDouble(this.minConfidence);
		dest.writeDouble(this.blurThreshold);
		dest.writeByte((byte) (this.useGpu ? 1 : 0));
		dest.writeByte((byte) (this.saveImages ? 1 : 0));
		dest.writeByte((byte) (this.debugMode ? 1 : 0));
		dest.writeInt(this.previewType != null ? this.previewType.ordinal() : -1);
		dest.writeString(this.outputPath);
		dest.writeParcelable(this.scanRegion, flags);
		dest.writeByte((byte) (this.returnImages ? 1 : 0));
		dest.writeFloat(this.cropPadding.top);
		dest.writeFloat(this.cropPadding.bottom);
		dest.writeFloat(this.cropPadding.left);
		dest.writeFloat(this.cropPadding.right);
	}

	/**
	 * Copies fields one by one. documentTypes, scanOptions and scanRegion are shared with the
	 * source, so changing them in place affects both configs.
	 */
	public ScanConfig(ScanConfig scanConfig) {
		this.prompt = scanConfig.prompt;
		this.documentTypes = scanConfig.documentTypes;
		this.multiPage = scanConfig.multiPage;
		this.frameRate = scanConfig.frameRate;
		this.focusEnabled = scanConfig.focusEnabled;
		this.edgeThreshold = scanConfig.edgeThreshold;
		this.invertImage = scanConfig.invertImage;
		this.quality = scanConfig.quality;
		this.threshold = scanConfig.threshold;
		this.margin = scanConfig.margin;
		this.maxPages = scanConfig.maxPages;
		this.maxDocuments = scanConfig.maxDocuments;
		this.scanOptions = scanConfig.scanOptions;
		this.targetWidth = scanConfig.targetWidth;
		this.barcodeFormat = scanConfig.barcodeFormat;
		this.detectEdges = scanConfig.detectEdges;
		this.detectText = scanConfig.detectText;
		this.detectFaces = scanConfig.detectFaces;
		this.aspectRatio = scanConfig.aspectRatio;
		this.zoomLevel = scanConfig.zoomLevel;
		this.minConfidence = scanConfig.minConfidence;
		this.blurThreshold = scanConfig.blurThreshold;
		this.useGpu = scanConfig.useGpu;
		this.saveImages = scanConfig.saveImages;
		this.debugMode = scanConfig.debugMode;
		this.previewType = scanConfig.previewType;
		this.outputPath = scanConfig.outputPath;
		this.scanRegion = scanConfig.scanRegion;
		this.returnImages = scanConfig.returnImages;
		this.cropPadding = scanConfig.cropPadding;
	}

	/**
	 * Reads fields in the same order writeToParcel wrote them. An enum value of -1 becomes null;
	 * any other value indexes the enum's values(), so reordering BarcodeFormat or PreviewType
	 * changes the meaning of stored parcels.
	 */
	public ScanConfig(Parcel in) {
		this.prompt = in.readString();
		this.documentTypes = new ArrayList<DocumentType>();
		// A fresh list is filled here, so the three constructor defaults are absent; only the
		// parceled items are present.
		in.readList(this.documentTypes, DocumentType.class.getClassLoader());
		this.multiPage = in.readByte() != 0;
		this.frameRate = in.readInt();
		this.focusEnabled = in.readByte() != 0;
		this.edgeThreshold = in.readFloat();
		this.invertImage = in.readByte() != 0;
		this.quality = in.readInt();
		this.threshold = in.readFloat();
		this.margin = in.readFloat();
		this.maxPages = in.readInt();
		this.maxDocuments = in.readInt();
		this.scanOptions = in.readParcelable(ScanOptions.class.getClassLoader());
		this.targetWidth = in.readInt();
		int tmpBarcodeFormat = in.readInt();
		this.barcodeFormat = tmpBarcodeFormat == -1 ? null : BarcodeFormat.values()[tmpBarcodeFormat];
		this.detectEdges = in.readByte() != 0;
		this.detectText = in.readByte() != 0;
		this.detectFaces = in.readByte() != 0;
		this.aspectRatio = in.readDouble();
		this.zoomLevel = in.readFloat();
		this.minConfidence = in.readDouble();
		this.blurThreshold = in.readDouble();
		this.useGpu = in.readByte() != 0;
		this.saveImages = in.readByte() != 0;
		this.debugMode = in.readByte() != 0;
		int tmpPreviewType = in.readInt();
		this.previewType = tmpPreviewType == -1 ? null : PreviewType.values()[tmpPreviewType];
		this.outputPath = in.readString();
		this.scanRegion = in.readParcelable(NormalizedRect.class.getClassLoader());
		this.returnImages = in.readByte() != 0;
		this.cropPadding.top = in.readFloat();
		this.cropPadding.bottom = in.readFloat();
		this.cropPadding.left = in.readFloat();
		this.cropPadding.right = in.readFloat();
	}

	public static final Creator<ScanConfig> CREATOR = new Creator<ScanConfig>() {
		@Override
		public ScanConfig createFromParcel(Parcel source) {
			return new ScanConfig(source);
		}

		@Override
		public ScanConfig[] newArray(int size) {
			return new ScanConfig[size];
		}
	};
}

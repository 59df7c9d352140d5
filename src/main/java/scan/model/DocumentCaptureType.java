package scan.model;

/**
 * An enumeration representing the methods of capture of a Document.
 */
public enum DocumentCaptureType {
	/**
	 * Unknown Type
	 */
	DMDSDocumentCaptureTypeUnknown,
	/**
	 * Retrieved using a document recognition result.
	 */
	DMDSDocumentCaptureTypeDocumentRecognition,
	/**
	 * Retrieved using edge detection.
	 */
	DMDSDocumentCaptureTypeEdgeDetection,
	/**
	 * Retrieved using fallback edge detection.
	 */
	DMDSDocumentCaptureTypeFallBackEdgeDetection,
	/**
	 * Retrieved using a bar code and edge detection.
	 */
	DMDSDocumentCaptureTypeBarCodeAndEdgeDetection
}

package scan.model;

/**
 * Enumeration for the different capture modes of the document scanner.
 */
public enum CaptureMode {
	/**
	 * Default capture mode.
	 */
	DEFAULT,
	/**
	 * Custom capture mode.
	 */
	CUSTOM
}

/*
 * Barcode kinds a scan can look for, with NONE being ScanConfig's default.
 */
package scan.model;

public enum BarcodeFormat {
	NONE,
	QR,
	DATA_MATRIX,
	UPCE,
	UPCA,
	EAN8,
	EAN13,
	CODE128,
	CODE39,
	ITF,
	AZTEC,
	PDF417
}

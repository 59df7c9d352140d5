/*
 * Contract for sending one captured document file, with its type strings and country code, to a
 * backend.
 */
package app.ocr.data.remote;

import java.io.File;

public interface DocumentDataSource {
	Object uploadDocument(File file, String documentType, String contentType, String countryCode);
}

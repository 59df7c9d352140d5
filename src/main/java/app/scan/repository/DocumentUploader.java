/*
 * Declares one upload operation that takes a file and three string descriptors and returns an
 * untyped Object.
 */
package app.scan.repository;

import java.io.File;

public interface DocumentUploader {
    Object upload(File file, String documentType, String contentType, String countryCode);
}

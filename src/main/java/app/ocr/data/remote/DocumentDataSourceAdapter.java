/*
 * Lets a DocumentDataSource serve where a DocumentUploader is expected: upload passes all four
 * arguments unchanged to uploadDocument and returns its Object result as is, so the success and
 * failure shapes come from the wrapped source.
 */
package app.ocr.data.remote;

import app.scan.repository.DocumentUploader;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentDataSourceAdapter implements DocumentUploader {
	public final DocumentDataSource dataSource;

	public DocumentDataSourceAdapter(DocumentDataSource documentDataSource) {
		Intrinsics.checkParameterIsNotNull(documentDataSource, "dataSource");
		this.dataSource = documentDataSource;
	}

	@Override
	public Object upload(File file, String documentType, String contentType, String countryCode) {
		return this.dataSource.uploadDocument(file, documentType, contentType, countryCode);
	}
}

/*
 * Uploads a document file as a multipart request through DocumentMultipartApi and folds the
 * outcome into one Object. On success that is a DocumentMultipartEntity holding the id the server
 * returned; otherwise it is a failure built by ResultKt.createFailure. The request runs
 * synchronously, so the calling thread waits for the network. Every throwable raised while
 * building the parts, sending the request or reading the body is caught and sorted into
 * NetworkError, ServiceError or GenericError.
 */
package app.ocr.data.remote;

import app.capture.entity.DocumentMultipartEntity;

import com.sc.rdc.ui.androidlib.daon.data.entities.DocumentMultipartCSLRawEntity;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import retrofit2.HttpException;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import kotlin.ResultKt;

public final class DocumentMultipartRepository implements DocumentDataSource {
	public static final Companion Companion = new Companion(null);
	public final DocumentMultipartApi documentMultipartApi;

	public DocumentMultipartRepository(DocumentMultipartApi documentMultipartApi) {
		Intrinsics.checkParameterIsNotNull(documentMultipartApi, "documentMultipartApi");
		this.documentMultipartApi = documentMultipartApi;
	}

	@Override
	public Object uploadDocument(File file, String documentType, String contentType, String countryCode) {
		try {
			MediaType.parse("multipart/form-data");
			// The file part is always labelled image/jpg, and its body is read from the file
			// itself rather than loaded here.
			MediaType mediaType = MediaType.parse("image/jpg");
			RequestBody requestBody = RequestBody.create(mediaType, file);
			// The part goes under form field "file" with only the file's own name, e.g.
			// "/cache/doc.jpg" is sent as "doc.jpg".
			MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
			MultipartBody.Part documentTypePart = MultipartBody.Part.createFormData("documentType", documentType);
			MultipartBody.Part contentTypePart = MultipartBody.Part.createFormData("contentType", contentType);
			DocumentMultipartApi api = this.documentMultipartApi;
			// Lowercasing uses the root locale, so the header does not depend on device settings.
			// Example: "SG" becomes "en-sg".
			String lowerCase = countryCode.toLowerCase(Locale.ROOT);
			Intrinsics.checkExpressionValueIsNotNull(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
			String localeHeader = "en-" + lowerCase;
			Intrinsics.checkExpressionValueIsNotNull(filePart, "partFile");
			Intrinsics.checkExpressionValueIsNotNull(documentTypePart, "partDocumentType");
			Intrinsics.checkExpressionValueIsNotNull(contentTypePart, "partContentType");
			// execute() blocks until the response arrives; a connection that cannot be made or
			// breaks surfaces here as an IOException.
			Response<?> response = api.uploadDocument(localeHeader, filePart, documentTypePart, contentTypePart).execute();
			// Statuses outside 2xx are raised as HttpException so the catch can keep the status,
			// e.g. a 401 response becomes ServiceError(401, ...).
			if (!response.isSuccessful()) {
				throw new HttpException(response);
			}
			DocumentMultipartCSLRawEntity rawEntity = (DocumentMultipartCSLRawEntity) response.body();
			if (rawEntity != null) {
				Intrinsics.checkExpressionValueIsNotNull(rawEntity, "it!!");
				return new DocumentMultipartEntity(rawEntity.getData().getId());
			}
			// A successful response with no body throws a NullPointerException here, which matches
			// neither test in the catch and so becomes a GenericError.
			Intrinsics.throwNpe();
			throw null;
		} catch (Throwable error) {
			// Failures are returned as result failures, wrapped by their kind
			return error instanceof IOException ? ResultKt.createFailure(new NetworkError(error)) : error instanceof HttpException ? ResultKt.createFailure(new ServiceError(((HttpException) error).code(), error)) : ResultKt.createFailure(new GenericError(null, error));
		}
	}

	public static final class Companion {
		public Companion(Object marker) {
		}
	}
}

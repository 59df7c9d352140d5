package app.ocr.data.remote;

import app.capture.entity.DocumentMultipartEntity;

import com.sc.rdc.ui.androidlib.daon.data.entities.DocumentMultipartCSLRawEntity;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import retrofit2.HttpException;

import kotlin.jvm.internal.Intrinsics;

import v.b0;
import v.c0;
import v.g0;

/**
 * Uploads a file as multipart form data and returns either the entity or a wrapped failure, never
 * throwing.
 */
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
			// The result of this call is discarded. Only the image media type below is used.
			b0.b("multipart/form-data");
			b0 mediaType = b0.b("image/jpg");
			g0 requestBody = new g0(file, mediaType);
			c0.c filePart = c0.c.a.c("file", file.getName(), requestBody);
			c0.c documentTypePart = c0.c.a.b("documentType", documentType);
			c0.c contentTypePart = c0.c.a.b("contentType", contentType);
			DocumentMultipartApi api = this.documentMultipartApi;
			Locale locale = Locale.getDefault();
			Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
			// Lowercasing uses the default locale, so the header depends on device settings.
			// Example: "SG" becomes "en-sg".
			String lowerCase = countryCode.toLowerCase(locale);
			Intrinsics.checkExpressionValueIsNotNull(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
			String localeHeader = "en-" + lowerCase;
			Intrinsics.checkExpressionValueIsNotNull(filePart, "partFile");
			Intrinsics.checkExpressionValueIsNotNull(documentTypePart, "partDocumentType");
			Intrinsics.checkExpressionValueIsNotNull(contentTypePart, "partContentType");
			// The call runs synchronously on the calling thread, so this method must not run on
			// the main thread.
			DocumentMultipartCSLRawEntity rawEntity = (DocumentMultipartCSLRawEntity) api.uploadDocument(localeHeader, filePart, documentTypePart, contentTypePart).a().b;
			if (rawEntity != null) {
				Intrinsics.checkExpressionValueIsNotNull(rawEntity, "it!!");
				return new DocumentMultipartEntity(rawEntity.getData().getId());
			}
			// A null response body is raised as an exception here, which the catch below turns
			// into a GenericError.
			Intrinsics.throwNpe();
			throw null;
		} catch (Throwable error) {
			// Failures are returned as result failures, wrapped by their kind
			return error instanceof IOException ? r.b.m.a.A(new NetworkError(error)) : error instanceof HttpException ? r.b.m.a.A(new ServiceError(((HttpException) error).a, error)) : r.b.m.a.A(new GenericError(null, error));
		}
	}

	public static final class Companion {
		public Companion(t.o.b.e_2 marker) {
		}
	}
}

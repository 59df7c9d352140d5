/*
 * Retrofit declaration of a multipart POST to the relative path "documents" that sends a Locale
 * header and three form parts and yields the raw response entity; the base URL comes from the
 * Retrofit instance that creates it.
 */
package app.ocr.data.remote;

import com.sc.rdc.ui.androidlib.daon.data.entities.DocumentMultipartCSLRawEntity;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;


public interface DocumentMultipartApi {
	@POST("documents")
	@Multipart
	Call<DocumentMultipartCSLRawEntity> uploadDocument(@Header("Locale") String locale, @Part MultipartBody.Part filePart, @Part MultipartBody.Part documentTypePart, @Part MultipartBody.Part contentTypePart);
}

/*
 * Uploads one file through the repository's DocumentUploader and hands the result to onSuccess, or
 * a failure's exception to onError; either callback may be null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // kotlin.Result.Failure: how the Java repository reports a failure

package app.scan.callbacks

import app.capture.entity.DocumentMultipartEntity
import app.scan.repository.DocumentUploader
import app.ocr.data.remote.DocumentDataSourceAdapter

import com.sc.rdc.ui.androidlib.daon.ui.entities.RequestInfo

import java.io.File

import kotlinx.coroutines.CoroutineScope

class UploadFileCoroutine(
    val repository: DocumentDataSourceAdapter,
    val file: File,
    val requestInfo: RequestInfo,
    val onSuccess: ((DocumentMultipartEntity) -> Unit)?,
    val onError: ((Throwable) -> Unit)?
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Seen through the DocumentUploader interface that the adapter implements.
        val documentUploader: DocumentUploader = repository
        // The content type is always "image/jpg"; the document id and country come from
        // requestInfo.
        val upload = documentUploader.upload(file, requestInfo.documentId, "image/jpg", requestInfo.countryCode)
        // A result that is not a failure holds the uploaded document
        if (upload !is Result.Failure) {
            onSuccess?.invoke(upload as DocumentMultipartEntity)
        }
        // A failure gives only the error path, a success only the success path, so at most one
        // callback runs.
        val error = (upload as? Result.Failure)?.exception
        if (error != null) {
            onError?.invoke(error)
        }
    }
}

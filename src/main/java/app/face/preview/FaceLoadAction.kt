/*
 * Submits the request's document ID, country code and language through the repository; only when
 * that call succeeds is the returned value stored in the face view model's qualityFeedback,
 * otherwise nothing changes.
 */
package app.face.preview

import app.ocr.data.remote.InfoDataSourceAdapter
import com.sc.rdc.ui.androidlib.daon.ui.entities.RequestInfo
import com.sc.rdc.ui.androidlib.daon.ui.face.FaceViewModel

class FaceLoadAction(
    private val viewModel: FaceViewModel,
    private val infoRepository: InfoDataSourceAdapter,
    private val requestInfo: RequestInfo,
) {
    suspend fun invokeSuspend() {
        infoRepository
            .submitDocument(
                requestInfo.documentId,
                requestInfo.countryCode,
                requestInfo.language
            )
            .onSuccess {
                viewModel.qualityFeedback = it
            }
    }
}

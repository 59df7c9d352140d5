/*
 * Fetches the document for the request and, if the call succeeds, posts its title, description,
 * scan-again and confirm texts to the review screen's text and button fields.
 */
package app.load.review

import app.ocr.data.remote.InfoDataSourceAdapter
import com.sc.rdc.ui.androidlib.daon.ui.entities.RequestInfo
import com.sc.rdc.ui.androidlib.daon.ui.review.ReviewViewModel

class ReviewLoadAction(
    private val viewModel: ReviewViewModel,
    private val infoRepository: InfoDataSourceAdapter,
    private val requestInfo: RequestInfo,
) {
    suspend fun invokeSuspend() {
        infoRepository
            .fetchDocument(
                requestInfo.documentId,
                requestInfo.countryCode,
                requestInfo.language
            )
            .onSuccess {
                // A failed fetch posts nothing, so all four fields keep their earlier values; each
                // postValue reaches observers on the main thread.
                viewModel.firstText.postValue(it.title)
                viewModel.secondText.postValue(it.description)
                viewModel.secondButtonText.postValue(it.scanAgainText)
                viewModel.thirdButtonText.postValue(it.confirmText)
            }
    }
}

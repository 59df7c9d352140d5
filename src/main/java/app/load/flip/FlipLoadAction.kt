/*
 * Fetches document info for the request and, on success, fills the flip screen's title, subtitle
 * and second button text from the response.
 */
package app.load.flip

import app.ocr.data.remote.InfoDataSourceAdapter
import com.sc.rdc.ui.androidlib.daon.ui.entities.RequestInfo
import com.sc.rdc.ui.androidlib.daon.ui.flip.FlipViewModel

class FlipLoadAction(
    private val viewModel: FlipViewModel,
    private val infoRepository: InfoDataSourceAdapter,
    private val requestInfo: RequestInfo,
) {
    suspend fun invokeSuspend() {
        infoRepository
            .fetchDocumentInfo(
                requestInfo.documentId,
                requestInfo.countryCode,
                requestInfo.language
            )
            .onSuccess {
                // postValue hands each value to the main thread, so this block can run off it; a
                // failed fetch posts nothing and the old texts remain.
                viewModel.titleText.postValue(it.titleText)
                viewModel.subtitleText.postValue(it.descriptionText)
                viewModel.buttonSecond.postValue(it.nextText)
            }
    }
}

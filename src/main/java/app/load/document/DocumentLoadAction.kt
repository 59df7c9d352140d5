/*
 * Fetches alert info for the request's document ID, country code and language; only a successful
 * result is assigned to the view model's captureRecord, so a failed call leaves the previous
 * record in place.
 */
package app.load.document

import app.ocr.data.remote.InfoDataSourceAdapter
import com.sc.rdc.ui.androidlib.daon.ui.document_manual.DocumentManualViewModel
import com.sc.rdc.ui.androidlib.daon.ui.entities.RequestInfo

class DocumentLoadAction(
    private val viewModel: DocumentManualViewModel,
    private val infoRepository: InfoDataSourceAdapter,
    private val requestInfo: RequestInfo,
) {
    suspend fun invokeSuspend() {
        infoRepository
            .fetchAlertInfo(
                requestInfo.documentId,
                requestInfo.countryCode,
                requestInfo.language
            )
            .onSuccess {
                viewModel.captureRecord = it
            }
    }
}

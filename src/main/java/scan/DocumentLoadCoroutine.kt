/*
 * Loads alert info for the document, country and language into the view model, storing the config
 * before refreshLiveData so the refresh sees it; a failed request changes nothing.
 */
package scan

import com.sc.rdc.ui.androidlib.daon.ui.document.DocumentViewModel
import com.sc.rdc.ui.androidlib.daon.ui.entities.RequestInfo
import app.ocr.data.remote.InfoDataSourceAdapter

internal suspend fun loadDocument(model: DocumentViewModel, infoRepository: InfoDataSourceAdapter, requestInfo: RequestInfo) {
    val infoResponse = infoRepository.fetchAlertInfo(requestInfo.documentId, requestInfo.countryCode, requestInfo.language)
    infoResponse.onSuccess {
        model.documentConfig = it
        model.refreshLiveData()
    }
}

/*
 * Fetches manual info for the request and fills the guide screen's texts, then shows an extra
 * action only when the response carries moreInfo, which it also keeps as the view model's
 * selectedInfo.
 */
package app.load.guide

import android.view.View
import app.ocr.data.remote.InfoDataSourceAdapter
import com.sc.rdc.ui.androidlib.daon.ui.entities.RequestInfo
import com.sc.rdc.ui.androidlib.daon.ui.guide.GuideViewModel

class GuideLoadAction(
    private val viewModel: GuideViewModel,
    private val infoRepository: InfoDataSourceAdapter,
    private val requestInfo: RequestInfo,
) {
    suspend fun invokeSuspend() {
        infoRepository
            .fetchManualInfo(
                requestInfo.documentId,
                requestInfo.countryCode,
                requestInfo.language
            )
            .onSuccess { it ->
                viewModel.titleText.postValue(it.titleText)
                viewModel.subtitleText.postValue(it.descriptionText)
                viewModel.buttonSecond.postValue(it.nextText)
                // Defaults are posted first so that a response without moreInfo hides the action
                // and clears its label. postValue keeps only the latest pending value, so when
                // moreInfo exists, VISIBLE and its buttonText end up replacing these defaults.
                viewModel.visibility.postValue(View.GONE)
                viewModel.actionButtonText.postValue("")
                it.moreInfo?.let {
                    viewModel.selectedInfo = it
                    viewModel.visibility.postValue(View.VISIBLE)
                    viewModel.actionButtonText.postValue(it.buttonText)
                }
            }
    }
}

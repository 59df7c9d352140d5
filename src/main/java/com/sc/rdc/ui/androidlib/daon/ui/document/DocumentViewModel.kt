/*
 * Holds the state of one document capture screen, deriving the scan type and a ScanConfig from
 * RequestInfo. It also posts the title, hint and progress for the current side through LiveData.
 * info must be assigned before createScanConfig or getDocumentType is called, because it is
 * lateinit.
 */
package com.sc.rdc.ui.androidlib.daon.ui.document

import android.content.Context
import app.capture.entity.DocumentEntity
import app.face.result.FaceResult
import com.sc.rdc.ui.androidlib.daon.ui.entities.RequestInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.ConfigUtils
import scan.model.DocumentType
import scan.model.ScanConfig
import java.util.Locale

class DocumentViewModel : ViewModel() {
    @JvmField val labelLive = MutableLiveData<String>()
    @JvmField val subtitleLive = MutableLiveData<String>()
    val progressLive = MutableLiveData<Int>()

    //capture callback: the saved file name
    @JvmField var onCaptured: ((String) -> Unit)? = null
    @JvmField var onDismiss: (() -> Unit)? = null

    lateinit var info: RequestInfo
    var useBackSide = false
    var documentConfig: DocumentEntity? = null
    @JvmField var context: Context? = null

    var onResult: ((FaceResult, String) -> Unit)? = null

    /**
     * This posts nothing while documentConfig is null. Otherwise it posts the front or back texts,
     * chosen by useBackSide, together with a progress value of -1.
     */
    fun refreshLiveData() {
        documentConfig?.let {
            labelLive.postValue((if (useBackSide) it.backTitle else it.frontTitle))

            subtitleLive.postValue((if (useBackSide) it.backHint else it.frontHint))
            progressLive.postValue(-1)
        }
    }

    fun createScanConfig(context: Context): ScanConfig {
        //init document config
        // the licence file is optional
        val daon_lic = try {
            context.assets.open("daon-document.lic")
        } catch (e: Exception) {
            null
        }
        return ScanConfig().apply {
            prompt = if (daon_lic != null) ConfigUtils.readText(daon_lic) else null
            documentTypes = arrayListOf(getDocumentType())
            // For example, a non-passport request with country "MY" gives IdDocumentCombined and a
            // frame rate of 120, while a passport gives 60.
            frameRate = if (getDocumentType() == DocumentType.IdDocumentCombined) 120 else 60
            //aspect
            aspectRatio = info.getRatio()
            multiPage = false
            focusEnabled = false
            invertImage = false
            detectText = false
            blurThreshold = 0.16
            maxDocuments = 6
        }
    }

    fun getDocumentType(): DocumentType {
        return if (info.isPassport) {
            DocumentType.Passport
        } else if ("my" == info.countryCode.toLowerCase(Locale.getDefault())) {
            DocumentType.IdDocumentCombined
        } else {
            DocumentType.EdgeDetection_Custom

        }
    }


}

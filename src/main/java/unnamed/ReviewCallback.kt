package unnamed

import app.face.result.FaceResult
import com.sc.rdc.ui.androidlib.daon.plugins.IdentityScanPlugin
import com.sc.rdc.ui.androidlib.daon.ui.entities.RequestInfo
import org.apache.cordova.CallbackContext

/**
 * The review screen's two answers, in ReviewFragment's order: kind 0 drops the captures and scans
 * again, kind 1 accepts them (uploaded when the request asks for file-net ids, else returned).
 */
class ReviewCallback(
    private val kind: Int,
    private val plugin: IdentityScanPlugin,
    private val requestInfo: RequestInfo,
    private val callbackContext: CallbackContext
) : () -> Unit {

    override fun invoke() {
        if (kind == 1) {
            if (requestInfo.returnFileNetID) {
                plugin.uploadScannedFiles(requestInfo, callbackContext)
            } else {
                plugin.cleanupScanFiles()
                plugin.sendSuccess(FaceResult.SUCCESS, callbackContext, plugin.scannedFiles)
            }
        } else {
            plugin.scannedFiles = arrayListOf()
            plugin.scanCount = 0
            if (requestInfo.isFace) {
                plugin.startFaceScan(requestInfo, callbackContext)
            } else {
                plugin.startDocumentScan(requestInfo, callbackContext)
            }
        }
    }
}

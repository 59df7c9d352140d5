package unnamed

import app.face.result.FaceResult
import com.sc.rdc.ui.androidlib.daon.plugins.IdentityScanPlugin
import com.sc.rdc.ui.androidlib.daon.ui.entities.RequestInfo
import org.apache.cordova.CallbackContext

/**
 * The review screen's two answers: kind 0 accepts the captures (uploaded when the request asks for
 * file-net ids, else returned), kind 1 drops them and scans again.
 */
class ReviewCallback(
    private val kind: Int,
    private val plugin: IdentityScanPlugin,
    private val requestInfo: RequestInfo,
    private val callbackContext: CallbackContext
) : () -> Unit {

    override fun invoke() {
        if (kind == 0) {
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

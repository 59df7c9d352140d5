/*
 * Routes a scan result status to a follow-up screen: timeouts and invalid documents each show an
 * alert fragment whose action leads back into scanning, and every other status is reported as an
 * error to the callback.
 */
package app.scan.callbacks

import alert.EmptyAlert
import alert.WarningAlert
import app.face.result.FaceResult
import com.sc.rdc.ui.androidlib.daon.plugins.IdentityScanPlugin
import com.sc.rdc.ui.androidlib.daon.ui.alert.AlertFragment
import com.sc.rdc.ui.androidlib.daon.ui.entities.RequestInfo
import org.apache.cordova.CallbackContext
import java.util.Locale

class ScanStatusHandler2(private val plugin: IdentityScanPlugin, private val requestInfo: RequestInfo, private val callback: CallbackContext) : (FaceResult, String?) -> Unit {

    override fun invoke(status: FaceResult, message: String?) {
        when (status) {
            FaceResult.TIMEOUT -> {
                plugin.startPerformanceTrace("scanTimeout")
                // The flag repeats the retry condition used by ScanAlertRetry, so the alert's
                // choice matches whether retry rescans or goes manual.
                plugin.showFragment(AlertFragment(requestInfo, plugin.scanCount < 3 || "my" == requestInfo.countryCode.toLowerCase(Locale.getDefault()), EmptyAlert(), ScanAlertRetry(plugin, requestInfo, callback)))
            }
            FaceResult.DOCUMENT_INVALID -> {
                plugin.startPerformanceTrace("scanInvalid")
                plugin.showFragment(AlertFragment(requestInfo, true, WarningAlert(message), ShowAlertAction(plugin, requestInfo, callback)))
            }
            else -> plugin.sendError(status, callback, message)
        }
    }
}

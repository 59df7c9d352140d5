/*
 * Handles the retry press on the scan alert: the alert fragment is dismissed, then either a fresh
 * document scan starts or, once retries are used up, a manual document fragment is shown with its
 * own failure, cancel and status actions.
 */
package app.scan.callbacks

import com.sc.rdc.ui.androidlib.daon.plugins.IdentityScanPlugin
import com.sc.rdc.ui.androidlib.daon.ui.document_manual.DocumentManualFragment
import com.sc.rdc.ui.androidlib.daon.ui.entities.RequestInfo
import org.apache.cordova.CallbackContext
import java.util.Locale

class ScanAlertRetry(private val plugin: IdentityScanPlugin, private val requestInfo: RequestInfo, private val callback: CallbackContext) : () -> Unit {

    override fun invoke() {
        plugin.dismissFragment("daon_scan_alert_fragment")
        // A scan count of 2 rescans; a count of 3 rescans only for country code "my", compared
        // case-insensitively.
        if (plugin.scanCount < 3 || "my" == requestInfo.countryCode.toLowerCase(Locale.getDefault())) {
            plugin.startDocumentScan(requestInfo, callback)
        } else {
            plugin.startPerformanceTrace("scanManual")
            // show manual document fragment
            val hasBackButton = requestInfo.hasBackSide && plugin.scannedFiles.isNotEmpty()
            plugin.showFragment(DocumentManualFragment(requestInfo, hasBackButton, ScanFailureAction(plugin, requestInfo, callback), CancelRetryAction(plugin, callback), ScanStatusAction(plugin, callback)))
        }
    }
}

/*
 * Zero-argument Kotlin callback that calls dismissFragment with the tag daon_scan_alert_fragment
 * and then startDocumentScan with the request info and callback context it stored.
 */
package app.scan.callbacks;

import com.sc.rdc.ui.androidlib.daon.plugins.IdentityScanPlugin;
import com.sc.rdc.ui.androidlib.daon.ui.entities.RequestInfo;

import org.apache.cordova.CallbackContext;

public final class ShowAlertAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final IdentityScanPlugin plugin;
    public final RequestInfo requestInfo;
    public final CallbackContext callbackContext;

    @Override
    public kotlin.Unit invoke() {
        this.plugin.dismissFragment("daon_scan_alert_fragment");
        // Unlike ScanStartAction, this path does not reset scanCount before starting the scan.
        this.plugin.startDocumentScan(this.requestInfo, this.callbackContext);
        return kotlin.Unit.INSTANCE;
    }

    public ShowAlertAction(IdentityScanPlugin identityScanPlugin, RequestInfo requestInfo, CallbackContext callbackContext) {
        // Arity 0 matches Function0.
        super(0);
        this.plugin = identityScanPlugin;
        this.requestInfo = requestInfo;
        this.callbackContext = callbackContext;
    }
}

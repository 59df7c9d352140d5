/*
 * Zero-argument Kotlin callback that sets the plugin's scanCount field to 0 and then calls
 * startDocumentScan with the request info and callback context captured at construction.
 */
package app.scan.callbacks;

import com.sc.rdc.ui.androidlib.daon.plugins.IdentityScanPlugin;
import com.sc.rdc.ui.androidlib.daon.ui.entities.RequestInfo;

import org.apache.cordova.CallbackContext;

public final class ScanStartAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final IdentityScanPlugin plugin;
    public final RequestInfo requestInfo;
    public final CallbackContext callbackContext;

    public ScanStartAction(IdentityScanPlugin identityScanPlugin, RequestInfo requestInfo, CallbackContext callbackContext) {
        // Arity 0 matches Function0.
        super(0);
        this.plugin = identityScanPlugin;
        this.requestInfo = requestInfo;
        this.callbackContext = callbackContext;
    }

    @Override
    public kotlin.Unit invoke() {
        // The reset comes before the call, so startDocumentScan and anything it triggers see a
        // count of 0.
        this.plugin.scanCount = 0;
        this.plugin.startDocumentScan(this.requestInfo, this.callbackContext);
        return kotlin.Unit.INSTANCE;
    }
}

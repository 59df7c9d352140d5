/*
 * One-argument Kotlin callback whose invoke makes the same call as ScanCompleteAction: it passes
 * the file name, its stored plugin, request info and callback context to onDocumentCaptured.
 */
package app.scan.callbacks;

import com.sc.rdc.ui.androidlib.daon.plugins.IdentityScanPlugin;
import com.sc.rdc.ui.androidlib.daon.ui.entities.RequestInfo;

import org.apache.cordova.CallbackContext;

public final class ScanFailureAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    public final IdentityScanPlugin plugin;
    public final RequestInfo requestInfo;
    public final CallbackContext callbackContext;

    public ScanFailureAction(IdentityScanPlugin identityScanPlugin, RequestInfo requestInfo, CallbackContext callbackContext) {
        // Arity 1 matches Function1's single String parameter.
        super(1);
        this.plugin = identityScanPlugin;
        this.requestInfo = requestInfo;
        this.callbackContext = callbackContext;
    }

    @Override
    public kotlin.Unit invoke(String fileName) {
        // No check is made on fileName, so any value, null included, is forwarded unchanged.
        IdentityScanPlugin.onDocumentCaptured(this.plugin, fileName, this.requestInfo, this.callbackContext);
        return kotlin.Unit.INSTANCE;
    }
}

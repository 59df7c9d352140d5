/*
 * One-argument Kotlin callback that forwards a received file name to the static
 * onDocumentCaptured, with the plugin, request info and callback context fixed when it was built.
 */
package app.scan.callbacks;

import com.sc.rdc.ui.androidlib.daon.plugins.IdentityScanPlugin;
import com.sc.rdc.ui.androidlib.daon.ui.entities.RequestInfo;

import org.apache.cordova.CallbackContext;

public final class ScanResultAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    public final IdentityScanPlugin plugin;
    public final RequestInfo requestInfo;
    public final CallbackContext callbackContext;

    public ScanResultAction(IdentityScanPlugin identityScanPlugin, RequestInfo requestInfo, CallbackContext callbackContext) {
        // Arity 1 matches Function1's String parameter.
        super(1);
        this.plugin = identityScanPlugin;
        this.requestInfo = requestInfo;
        this.callbackContext = callbackContext;
    }

    @Override
    public kotlin.Unit invoke(String fileName) {
        // The file name is passed on as received; a null argument arrives at onDocumentCaptured as
        // null.
        IdentityScanPlugin.onDocumentCaptured(this.plugin, fileName, this.requestInfo, this.callbackContext);
        return kotlin.Unit.INSTANCE;
    }
}

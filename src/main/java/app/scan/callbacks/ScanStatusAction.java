/*
 * Two-argument Kotlin callback that passes a FaceResult status and a message straight to the
 * plugin's sendError, along with its stored callback context.
 */
package app.scan.callbacks;

import app.face.result.FaceResult;

import com.sc.rdc.ui.androidlib.daon.plugins.IdentityScanPlugin;

import org.apache.cordova.CallbackContext;

public final class ScanStatusAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<FaceResult, String, kotlin.Unit> {
    public final IdentityScanPlugin plugin;
    public final CallbackContext callbackContext;

    public ScanStatusAction(IdentityScanPlugin identityScanPlugin, CallbackContext callbackContext) {
        super(2);
        this.plugin = identityScanPlugin;
        this.callbackContext = callbackContext;
    }

    @Override
    public kotlin.Unit invoke(FaceResult status, String message) {
        // Unlike the cancel actions, both values come from the caller, so a null message is
        // forwarded as is.
        this.plugin.sendError(status, this.callbackContext, message);
        return kotlin.Unit.INSTANCE;
    }
}

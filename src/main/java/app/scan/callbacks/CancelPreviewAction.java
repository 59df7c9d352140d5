/*
 * Zero-argument Kotlin callback holding a plugin and a Cordova callback context; invoking it calls
 * cleanupScanFiles, then sends FaceResult.CANCEL with no message, the same steps as
 * CancelCaptureAction.
 */
package app.scan.callbacks;

import app.face.result.FaceResult;

import com.sc.rdc.ui.androidlib.daon.plugins.IdentityScanPlugin;

import org.apache.cordova.CallbackContext;

public final class CancelPreviewAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final IdentityScanPlugin plugin;
    public final CallbackContext callbackContext;

    @Override
    public kotlin.Unit invoke() {
        // Runs before sendError, so an exception here means no cancel result is sent.
        this.plugin.cleanupScanFiles();
        // Mask 4 leaves the message argument at its default
        this.plugin.sendError(FaceResult.CANCEL, this.callbackContext, null);
        return kotlin.Unit.INSTANCE;
    }

    public CancelPreviewAction(IdentityScanPlugin identityScanPlugin, CallbackContext callbackContext) {
        // Arity 0 matches Function0.
        super(0);
        this.plugin = identityScanPlugin;
        this.callbackContext = callbackContext;
    }
}

package app.scan.callbacks;

import app.face.result.FaceResult;

import com.sc.rdc.ui.androidlib.daon.plugins.IdentityScanPlugin;

import org.apache.cordova.CallbackContext;

/**
 * Forwards a result code and message to the caller as an error; no files are removed here.
 */
public final class ScanStatusHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<FaceResult, String, kotlin.Unit> {
    public final IdentityScanPlugin plugin;
    public final CallbackContext callbackContext;

    public ScanStatusHandler(IdentityScanPlugin identityScanPlugin, CallbackContext callbackContext) {
        super(2);
        this.plugin = identityScanPlugin;
        this.callbackContext = callbackContext;
    }

    @Override
    public kotlin.Unit invoke(FaceResult obj, String obj2) {
        // Both casts fail if the arguments are not a result and a string.
        FaceResult faceResult = (FaceResult) obj;
        String str = (String) obj2;
        this.plugin.sendError(faceResult, this.callbackContext, str);
        return kotlin.Unit.INSTANCE;
    }
}

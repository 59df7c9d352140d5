/*
 * Adapts a Dexter single-permission request into a Cordova plugin answer. Whichever of the grant
 * or denial handlers Dexter calls turns the outcome into an integer and sends it as an OK result
 * through the stored callback context, posting the send onto the plugin's Cordova thread pool. A
 * denial is still reported with status OK, so the JavaScript side must read the number rather than
 * wait for an error.
 */
package app.security.callbacks;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.sc.retail.scmobile.cordova_plugins.DeviceSecurityPlugin;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;

/**
 * Reports the permission result to the callback: 1 when granted, 0 when denied
 * and -1 when permanently denied.
 */
public final class PermissionCallback implements PermissionListener {
    public final DeviceSecurityPlugin plugin;
    public final CallbackContext callbackContext;

    public PermissionCallback(DeviceSecurityPlugin plugin, CallbackContext callbackContext) {
        this.plugin = plugin;
        this.callbackContext = callbackContext;
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // A permanent denial differs from an ordinary one only in the number sent back.
        plugin.cordova.getThreadPool().execute(() ->
                callbackContext.sendPluginResult(
                        new PluginResult(
                                PluginResult.Status.OK, response.isPermanentlyDenied() ? -1 : 0
                        )
                )
        );
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        plugin.cordova.getThreadPool().execute(() ->
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, 1))
        );
    }

    @Override
    public void onPermissionRationaleShouldBeShown(
            PermissionRequest permission, PermissionToken token
    ) {
        // Goes straight on to the system prompt without showing a rationale; the pending request
        // resumes only once the token is told to continue or cancel.
        token.continuePermissionRequest();
    }
}

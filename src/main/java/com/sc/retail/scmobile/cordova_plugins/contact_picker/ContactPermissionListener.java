/*
 * Links a Dexter single-permission check to one Cordova callback. A grant completes the call with
 * success, and a denial completes it with the error string PERMISSION_DENIED. When a rationale
 * would normally be shown, the request just continues, so the user sees the system prompt
 * directly.
 */
package com.sc.retail.scmobile.cordova_plugins.contact_picker;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import org.apache.cordova.CallbackContext;

public final class ContactPermissionListener implements PermissionListener {
    public final CallbackContext callbackContext;

    public ContactPermissionListener(CallbackContext callbackContext) {
        this.callbackContext = callbackContext;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        callbackContext.success();
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        callbackContext.error("PERMISSION_DENIED");
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // No explanation UI is shown; the token must be continued or the request would never
        // finish.
        token.continuePermissionRequest();
    }
}

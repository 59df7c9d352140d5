// Stand-in for the QRScanner class of the Cordova QR scanner plugin (cordova-plugin-qrscanner),
// which QRScannerExtn extends; no registry serves it. It holds only what QRScannerExtn calls and
// overrides: the camera actions it would offer are not provided, so execute answers false
// ("unknown action") for them.
package com.sc.retail.scmobile.cordova_plugins.qrscanner;

import android.content.Intent;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class QRScanner extends CordovaPlugin {

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) throws JSONException {
    }
}

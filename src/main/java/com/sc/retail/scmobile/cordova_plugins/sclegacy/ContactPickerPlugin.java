/*
 * Lets the web layer pick one contact and get back its phone number and display name. execute
 * starts a background task that either picks a contact or first asks for READ_CONTACTS under
 * request code 124; a granted request restarts the pick task, and the picker's answer arrives in
 * onActivityResult under request code 123. The callbackContext field links these steps and is
 * reattached by onRestoreStateForActivityResult when the activity is recreated.
 */
package com.sc.retail.scmobile.cordova_plugins.sclegacy;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

import app.device.plugins.ContactPickTask;
import app.device.plugins.ContactPermissionTask;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactPickerPlugin extends CordovaPlugin {

    public CallbackContext callbackContext;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
        this.callbackContext = callbackContext;
        if(action.equals("pickContact")) {
            if(cordova.hasPermission(Manifest.permission.READ_CONTACTS)) {
                ContactPickTask task = new ContactPickTask(this, this);
                cordova.getThreadPool().execute(task);
            } else {
                cordova.getThreadPool().execute(new ContactPermissionTask(this, 124));
            }

            return true;
        }

        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if(requestCode == 123) { // contact picker
            switch (resultCode) {
                case Activity.RESULT_OK:
                    Cursor cursor = null;
                    try {
                        Uri uri = intent.getData();
                        // The returned URI is queried with all columns; the NUMBER column is
                        // required, so a missing column throws and becomes an error callback.
                        cursor = cordova.getActivity().getContentResolver().query(uri, null, null, null, null);
                        // If the picked row is empty, an error callback is sent.
                        if (cursor.moveToFirst()) {
                            int phoneIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER);
                            String phoneNumber = cursor.getString(phoneIndex);
                            String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                            JSONObject response = new JSONObject();
                            response.put("phoneNumber", phoneNumber);
                            response.put("displayName", displayName);

                            callbackContext.success(response);
                        } else {
                            callbackContext.error("No contact data found");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callbackContext.error(e.getMessage());
                    } finally {
                        if (cursor != null && !cursor.isClosed()) cursor.close();
                    }

                    break;

                // Result codes other than OK and CANCELED send no callback.
                case Activity.RESULT_CANCELED:
                    String msg = "User cancelled contact picker";
                    callbackContext.error(msg);
                    break;
            }
        } else {
            // Any request code other than 123 is answered with "Unknown error".
            callbackContext.error("Unknown error");
        }
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) throws JSONException {
        // Any denied entry ends with numeric error 21; an empty grantResults array passes the loop
        // as if granted.
        for(int result : grantResults) {
            if(result == PackageManager.PERMISSION_DENIED) {
                callbackContext.error(21);
                return;
            }
        }

        // Call Contact Picker
        if(requestCode == 124) {
            // Only request code 124 restarts the pick task; other codes that pass the loop send
            // nothing.
            ContactPickTask task = new ContactPickTask(this, this);
            cordova.getThreadPool().execute(task);
        }
    }

    @Override
    public void onRestoreStateForActivityResult(Bundle state, CallbackContext callbackContext) {
        this.callbackContext = callbackContext;
    }
}

/*
 * Cordova plugin that answers "getLastActivityTimeInterval" with the whole seconds elapsed since
 * the application's createdAt time.
 */
package com.sc.retail.scmobile.security;

import com.sc.retail.scmobile.MainApplication;

import java.util.Date;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * This class is responsible for communication with Session Timer Plugin
 */
public class SessionTimerPlugin extends CordovaPlugin {

    @Override
    public boolean execute(String action, JSONArray data, CallbackContext callbackContext) throws JSONException {

        if (action.equalsIgnoreCase("getLastActivityTimeInterval")) {
            MainApplication mainApplication = (MainApplication) super.cordova.getActivity().getApplication();
            // abs keeps the value non-negative if the clock moved backwards, and the division
            // truncates, so 90,500 ms becomes 90.
            int diffInSeconds = (int) (Math.abs(new Date().getTime() - mainApplication.createdAt.getTime()) / 1000);
            callbackContext.success(diffInSeconds);
            return true;
        }
        // Returning false tells Cordova the action is not handled by this plugin.
        return false;
    }
}

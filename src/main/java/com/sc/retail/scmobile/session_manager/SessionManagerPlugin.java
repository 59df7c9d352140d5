/*
 * Cordova plugin for the "updateSession" action. It takes an access token and a refresh token from
 * JavaScript, stores them on the shared SessionSubscribers instance, and passes them to every
 * registered SessionManagerCallback.
 */
package com.sc.retail.scmobile.session_manager;

import app.session.subscribers.SessionSubscribers;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONObject;

public final class SessionManagerPlugin extends CordovaPlugin {

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
        boolean handled = false;

        if (action.equals("updateSession")) {
            try {
                // The first argument must be an object with both string keys; if one is missing, a
                // JSONException goes to error() before any state changes.
                JSONObject params = args.getJSONObject(0);
                String accessToken = params.getString("accessToken");
                String refreshToken = params.getString("refreshToken");

                // Store the new tokens and notify every subscriber
                SessionSubscribers sessionSubscribers = SessionSubscribers.instance;
                // The stored fields are written before any callback runs, so a callback that reads
                // the shared instance already sees the new tokens.
                sessionSubscribers.tag = accessToken;
                sessionSubscribers.name = refreshToken;
                for (SessionManagerCallback callback : sessionSubscribers.subscribers) {
                    callback.accessTokenUpdated(accessToken, refreshToken);
                }
                // Success is sent only after every callback returns; if a callback throws, error()
                // is sent even though the tokens are stored and earlier callbacks have already
                // run.
                callbackContext.success();
            }

            catch (Exception e) {
                callbackContext.error(e.getMessage());
            }

            // Set even after an error, so Cordova does not treat the action as unknown.
            handled = true;
        }

        return handled;
    }
}

/*
 * Cordova bridge that lets the web layer read and store the chosen language through the shared
 * LanguagePreferences instance, using the Cordova context. execute returns true for
 * getLanguageSelection and setLanguageSelection. It returns false for any other action, telling
 * Cordova it did not handle the call. A null action, args or callbackContext fails the parameter
 * checks before any work is done.
 */
package com.sc.retail.scmobile.intro_slides;

import app.intro.LanguagePreferences;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageSelectionPlugin extends CordovaPlugin {
    @Override
    public boolean execute(String action, JSONArray args,
                           CallbackContext callbackContext) throws JSONException {
        Intrinsics.checkParameterIsNotNull(action, "action");
        Intrinsics.checkParameterIsNotNull(args, "args");
        Intrinsics.checkParameterIsNotNull(callbackContext, "callbackContext");

        // The hash code only narrows the choice; the equals check below rejects a different string
        // that happens to share the hash, and that call is treated as unhandled.
        switch (action.hashCode()) {
            case -1778333602:
                if (!action.equals("getLanguageSelection")) {
                    return false;
                }

                // Replies with the stored language string as the success payload.
                callbackContext.success(LanguagePreferences.Companion
                        .getInstance()
                        .getLanguage(cordova.getContext()));

                return true;
            case 1905710290:
                if (!action.equals("setLanguageSelection")) {
                    return false;
                }

                // Throws JSONException, which leaves execute unhandled, when args has no first
                // element.
                String language = args.getString(0);
                if (language != null) {
                    LanguagePreferences.Companion
                            .getInstance()
                            .setLanguage(cordova.getContext(), language);
                    // Success carries no payload; the web side only learns that the language was
                    // stored.
                    callbackContext.success();
                } else {
                    callbackContext.error("Invalid Status Code");
                }
                return true;
            default:
                return false;
        }
    }
}

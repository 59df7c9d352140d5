/*
 * Exposes AppsFlyer event logging to the Cordova web layer through a single logEvent action.
 */
package com.sc.retail.scmobile.analytics.appsflyer;

import com.appsflyer.AppsFlyerLib;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;

public class AppsFlyerCordovaPlugin extends CordovaPlugin {

    public static final String LOG_EVENT = "logEvent";

    @Override
    public boolean execute(String action, JSONArray data, final CallbackContext callbackContext) throws JSONException {

        if (LOG_EVENT.equals(action)) {
            // Expects arguments [eventName, paramsJson], e.g. ["purchase", "{\"amount\":5}"]; Gson
            // turns JSON numbers in this untyped map into Double, so amount arrives as 5.0.
            String eventName = data.getString(0);
            String eventParamsJson = data.getString(1);
            Map<String, Object> params = new Gson().fromJson(eventParamsJson, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            AppsFlyerLib.getInstance().logEvent(cordova.getContext(), eventName, params);
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, "success"));
        }

        // Returns true for every action; actions other than logEvent get no plugin result.
        return true;
    }
}

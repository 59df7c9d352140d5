package com.sc.retail.scmobile.firebase;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import app.analytics2.AnalyticsLogRunnable;
import kotlin.jvm.internal.Ref;

/**
 * logEvent(name, params): logs one Firebase Analytics event, its params object turned into a Bundle,
 * on the Cordova thread pool.
 */
public class FirebaseAnalyticsPlugin extends CordovaPlugin {

    public FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void pluginInitialize() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(cordova.getContext());
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        if (!"logEvent".equals(action)) {
            return false;
        }
        Ref.ObjectRef<Bundle> params = new Ref.ObjectRef<>();
        params.element = new Bundle();
        JSONObject json = args.optJSONObject(1);
        if (json != null) {
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = json.get(key);
                if (value instanceof Number) {
                    params.element.putDouble(key, ((Number) value).doubleValue());
                } else {
                    params.element.putString(key, value.toString());
                }
            }
        }
        cordova.getThreadPool().execute(new AnalyticsLogRunnable(this, args.getString(0), params, callbackContext));
        return true;
    }
}

// Stand-in for the AppsFlyer–Adobe extension's com.appsflyer.adobeextension.AppsFlyerAdobeExtension (not served
// by any registry). Registered, it starts the AppsFlyer SDK with the dev key of the configuration (the setting
// appsflyer.devkey; without one the SDK stays off) and hands the SDK's attribution data to the registered listener
// (callback_type onConversionDataReceived / onAppOpenAttribution). The setting appsflyer.attribution (a JSON map)
// stands in for the attribution server's answer: it comes a second after the start as conversion data,
// is_first_launch true on the install's first launch.
package com.appsflyer.adobeextension;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.adobe.marketing.mobile.MobileCore;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppsFlyerAdobeExtension {
    public static AppsFlyerExtensionCallbacksListener callbacksListener;
    public static boolean registered;

    public static void registerAppsFlyerExtensionCallbacks(AppsFlyerExtensionCallbacksListener listener) {
        callbacksListener = listener;
    }

    public static void registerExtension() {
        registered = true;
        String devKey = System.getProperty("appsflyer.devkey");
        Application application = MobileCore.application;
        if (devKey == null || application == null) {
            return;
        }
        Conversion conversion = new Conversion();
        AppsFlyerLib.getInstance().init(devKey, conversion, application);
        AppsFlyerLib.getInstance().start(application);
        String answer = System.getProperty("appsflyer.attribution");
        if (answer != null) {
            SharedPreferences store = application.getSharedPreferences("appsflyer.adobe", Context.MODE_PRIVATE);
            Map<String, Object> data = new HashMap<>();
            try {
                JSONObject json = new JSONObject(answer);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    data.put(key, json.get(key));
                }
            } catch (JSONException e) {
                conversion.onConversionDataFail(e.getMessage());
                return;
            }
            data.put("is_first_launch", !store.getBoolean("launched", false));
            store.edit().putBoolean("launched", true).apply();
            // the answer comes a round trip after the start
            new Handler(Looper.getMainLooper()).postDelayed(() -> conversion.onConversionDataSuccess(data), 1000);
        }
    }

    /** hands the SDK's attribution data on to the registered listener, as strings with their callback type */
    static final class Conversion implements AppsFlyerConversionListener {
        @Override
        public void onConversionDataSuccess(Map<String, Object> data) {
            hand("onConversionDataReceived", data);
        }

        @Override
        public void onConversionDataFail(String error) {
            if (callbacksListener != null) {
                callbacksListener.onCallbackError(error);
            }
        }

        @Override
        public void onAppOpenAttribution(Map<String, String> data) {
            hand("onAppOpenAttribution", data);
        }

        @Override
        public void onAttributionFailure(String error) {
            onConversionDataFail(error);
        }

        private static void hand(String callbackType, Map<String, ?> data) {
            Map<String, String> callbacks = new HashMap<>();
            callbacks.put("callback_type", callbackType);
            for (Map.Entry<String, ?> entry : data.entrySet()) {
                callbacks.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
            if (callbacksListener != null) {
                callbacksListener.onCallbackReceived(callbacks);
            }
        }
    }
}

/*
 * Static wrappers around the AppsFlyer singleton that AppsFlyerAdapter calls by name, so their
 * names and parameter types must stay matched to its lookups.
 */
package com.sc.retail.scmobile.analytics.appsflyer;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;

public class AppsFlyerHelper {

    public static void sendPushNotificationData(Activity activity) {
        AppsFlyerLib.getInstance().sendPushNotificationData(activity);
    }

    public static void logEvent(Context context, String eventName) {
        // Null or empty event names are dropped before they reach AppsFlyer.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        AppsFlyerLib.getInstance().logEvent(context, eventName, null);
    }

    public static void onNewToken(Context context, String device_token) {
        // The new push token is passed to AppsFlyer's uninstall tracking.
        AppsFlyerLib.getInstance().updateServerUninstallToken(context, device_token);
    }
}

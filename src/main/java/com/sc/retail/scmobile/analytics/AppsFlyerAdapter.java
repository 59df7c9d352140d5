/*
 * Reaches AppsFlyerHelper only through reflection and forwards push data, event names and new push
 * tokens to its static methods with the same parameter types. The class is resolved again on every
 * call. Any lookup or invocation failure, including an exception thrown inside the helper, is
 * recorded to Crashlytics instead of reaching the caller.
 */
package com.sc.retail.scmobile.analytics;

import android.app.Activity;
import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AppsFlyerAdapter {

    public static final String APPS_FLYER_HELPER_CLASS_NAME = "com.sc.retail.scmobile.analytics.appsflyer.AppsFlyerHelper";

    public static void sendPushNotificationData(Activity activity) {
        try {
            Class<?> cl = Class.forName(APPS_FLYER_HELPER_CLASS_NAME);
            // The name and the Activity parameter type must match AppsFlyerHelper's declaration
            // exactly, or NoSuchMethodException is recorded.
            Method sendPushNotificationData = cl.getDeclaredMethod("sendPushNotificationData", Activity.class);
            sendPushNotificationData.invoke(null, activity);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException | ClassNotFoundException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Empty event names pass through here unchanged; AppsFlyerHelper.logEvent is where they are
     * dropped.
     */
    public static void logEvent(Context context, String eventName) {
        try {
            Class<?> cl = Class.forName(APPS_FLYER_HELPER_CLASS_NAME);
            Method logEvent = cl.getDeclaredMethod("logEvent", Context.class, String.class);
            logEvent.invoke(null, context, eventName);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException | ClassNotFoundException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void onNewToken(Context context, String token) {
        try {
            Class<?> cl = Class.forName(APPS_FLYER_HELPER_CLASS_NAME);
            Method onNewToken = cl.getDeclaredMethod("onNewToken", Context.class, String.class);
            onNewToken.invoke(null, context, token);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException | ClassNotFoundException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


}

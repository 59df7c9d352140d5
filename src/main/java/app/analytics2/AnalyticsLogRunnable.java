/*
 * Logs one analytics event on whatever thread runs it, then reports success to the Cordova caller,
 * or reports the exception's message as an error. The event is sent only when the plugin's
 * analytics instance is set.
 */
package app.analytics2;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sc.retail.scmobile.firebase.FirebaseAnalyticsPlugin;

import java.util.Locale;

import kotlin.jvm.internal.Ref;

import org.apache.cordova.CallbackContext;

public final class AnalyticsLogRunnable implements Runnable {
    public final FirebaseAnalyticsPlugin plugin;
    public final String eventName;
    public final Ref.ObjectRef params;
    public final CallbackContext callbackContext;

    public AnalyticsLogRunnable(FirebaseAnalyticsPlugin firebaseAnalyticsPlugin, String eventName, Ref.ObjectRef params, CallbackContext callbackContext) {
        this.plugin = firebaseAnalyticsPlugin;
        this.eventName = eventName;
        this.params = params;
        this.callbackContext = callbackContext;
    }

    @Override
    public final void run() {
        try {
            Locale locale = Locale.getDefault();
            String buildType = "production".toLowerCase(locale);
            // The compared value is a constant that is already lower case, so this branch is taken
            // whatever the default locale is.
            if (buildType.equals("production")) {
                FirebaseAnalytics firebaseAnalytics = this.plugin.firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    // The Bundle is read from the reference's element when the task runs. A
                    // non-Bundle element throws ClassCastException, which is caught below and
                    // reported as an error.
                    firebaseAnalytics.logEvent(this.eventName, (Bundle) this.params.element);
                }
            }
            // Reached even when nothing was logged because the analytics instance was null.
            this.callbackContext.success();
        } catch (Exception e) {
            this.callbackContext.error(e.getMessage());
        }
    }
}

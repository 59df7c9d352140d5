// Stand-in for com.google.firebase:firebase-crashlytics (the served artifact needs an initialised
// FirebaseApp with google-services values and component discovery). Reports go to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "recordException", throwable);
    }

    public void log(String message) {
        Log.i("FirebaseCrashlytics", message);
    }
}

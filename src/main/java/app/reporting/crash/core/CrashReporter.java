/*
 * Passes non-fatal throwables to Firebase Crashlytics through one shared instance; each call hands
 * the throwable unchanged to the Crashlytics singleton.
 */
package app.reporting.crash.core;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Records non-fatal exceptions with Firebase Crashlytics, as MainActivity does.
 */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}

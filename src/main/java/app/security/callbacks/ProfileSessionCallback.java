/*
 * Answers a session-id request when profiling ends, racing ProfileTimeoutTask for the same
 * callback through a shared AtomicBoolean.
 */
package app.security.callbacks;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalsalio.TrustDefender.TMXEndNotifier;
import com.dalsalio.TrustDefender.TMXProfilingHandle;
import com.dalsalio.TrustDefender.TMXStatusCode;

import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.cordova.CallbackContext;

/**
 * Retrieves the DalsaLio session id from the profile result.
 * The session id is only sent if no answer has been given yet.
 */
public final class ProfileSessionCallback implements TMXEndNotifier {
    public final AtomicBoolean completed;
    public final CallbackContext callbackContext;

    @Override
    public final void complete(TMXProfilingHandle.Result result) {
        FirebaseCrashlytics.getInstance().log("TMX sessionid: " + result.getSessionID());
        // A failed status is only recorded in Crashlytics; the callback is still resolved with
        // success and the session id.
        if (result.getStatus() != TMXStatusCode.TMX_OK) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("TMX profile failed with error: " + result.getStatus().toString()));
        }
        // Whichever of this method and the timeout task first flips the flag from false to true
        // answers, and the other sends nothing. The failure record above runs even after the
        // timeout has answered.
        if (completed.compareAndSet(false, true)) {
            callbackContext.success(result.getSessionID());
        }
    }

    public ProfileSessionCallback(AtomicBoolean completed, CallbackContext callbackContext) {
        this.completed = completed;
        this.callbackContext = callbackContext;
    }
}

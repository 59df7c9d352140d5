package app.security.callbacks;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalsalio.TrustDefender.TMXProfilingHandle;

import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.cordova.CallbackContext;

/**
 * Timeout task for the DalsaLio SDK.
 * If the profile has not completed yet, it reports the timeout and answers
 * with the session id of the profiling handle.
 */
public final class ProfileTimeoutTask implements Runnable {
    public final AtomicBoolean completed;
    public final CallbackContext callbackContext;
    public final TMXProfilingHandle profilingHandle;

    /**
     * This task shares its completed flag with ProfileSessionCallback. Whichever side finds the
     * flag unset sets it and answers, so the other side stays silent.
     */
    @Override
    public final void run() {
        if (completed.compareAndSet(false, true)) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("TMX profile failed to complete within 3 seconds."));
            // The id comes from the handle, so the caller gets a session id even when profiling
            // has not finished.
            callbackContext.success(profilingHandle.getSessionID());
        }
    }

    public ProfileTimeoutTask(AtomicBoolean completed, CallbackContext callbackContext, TMXProfilingHandle profilingHandle) {
        this.completed = completed;
        this.callbackContext = callbackContext;
        this.profilingHandle = profilingHandle;
    }
}

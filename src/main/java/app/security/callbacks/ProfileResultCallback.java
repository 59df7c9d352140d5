/*
 * Turns the end of a profiling run into a Cordova answer. The session id is first logged to
 * Crashlytics. An OK status then resolves the callback with a JSON object holding the session id
 * and the status name. Any other status rejects it with the status name and records a non-fatal
 * exception.
 */
package app.security.callbacks;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalsalio.TrustDefender.TMXEndNotifier;
import com.dalsalio.TrustDefender.TMXProfilingHandle;
import com.dalsalio.TrustDefender.TMXStatusCode;

import org.apache.cordova.CallbackContext;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileResultCallback implements TMXEndNotifier {
    public final CallbackContext callbackContext;

    @Override
    public final void complete(TMXProfilingHandle.Result result) {
        TMXStatusCode status = result.getStatus();
        String sessionID = result.getSessionID();
        FirebaseCrashlytics.getInstance().log("TMX sessionid: " + sessionID);
        try {
            if (status == TMXStatusCode.TMX_OK) {
                JSONObject data = new JSONObject();
                data.put("session_id", sessionID);
                data.put("profile_status", status.toString());
                callbackContext.success(data);
            } else {
                callbackContext.error(status.toString());
                FirebaseCrashlytics.getInstance().recordException(new Exception("TMX profile failed with error: " + status));
            }
        } catch (JSONException e) {
            // A failure while building the JSON is sent as an error carrying the exception text,
            // so the callback is still answered.
            callbackContext.error(e.toString());
        }
    }

    public ProfileResultCallback(CallbackContext callbackContext) {
        this.callbackContext = callbackContext;
    }
}

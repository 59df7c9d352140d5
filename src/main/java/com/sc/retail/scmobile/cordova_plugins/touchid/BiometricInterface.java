/*
 * Contract for the biometric backend that BreezeTouchId uses when local Spass handling is off:
 * verify prompts, saving and reading credentials, cancelling, sensor type and status, with a
 * callback context set before each call.
 */
package com.sc.retail.scmobile.cordova_plugins.touchid;

import org.apache.cordova.CallbackContext;
import org.json.JSONArray;

public interface BiometricInterface {

    void popupTouchIdForVerifyHash();

    void popupTouchIdForVerify(JSONArray args);

    void saveCertification(JSONArray args);

    void saveCertificationWithoutVerify(JSONArray args);

    String getAuth();

    String getSensorType();

    String touchIdPassword();

    String touchIdUsername();

    void cancelAuth();

    void setCallbackContext(CallbackContext callbackContext);

    String checkTouchIdStatus();
}

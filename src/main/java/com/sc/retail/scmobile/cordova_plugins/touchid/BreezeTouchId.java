/*
 * Cordova plugin that exposes biometric login actions to the web layer and keeps the login
 * username, key and Touch ID flags in an encrypted preference store. initialize picks the path:
 * below Android P with the Spass SDK available, fingerprints are handled here through
 * SpassFingerprint; otherwise most actions go to a BiometricInterface backend chosen by a feature
 * flag. execute dispatches each action string, and the local prompt actions set the static mode
 * flags and callback fields, then start an identify dialog. The identify listener later answers on
 * those stored callbacks. It also compares the device's registered fingerprint ids with a saved
 * copy and turns the switch off when they differ.
 */
package com.sc.retail.scmobile.cordova_plugins.touchid;

import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.SparseArray;

import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.pass.Spass;
import com.samsung.android.sdk.pass.SpassFingerprint;

import app.ids.FeatureFlags;
import app.biometric.helper.BiometricAuthenticator;
import app.biometric.helper.TouchIdPlugin;
import app.biometric.helper.PrefsHelper;
import app.biometric.helper.PreferenceStore;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;
import app.util.ConfigUtils;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;

public class BreezeTouchId extends CordovaPlugin {

    /**
     * Static mode flags shared by every plugin instance; setup and verify answer on
     * callbackContext and hash verify on hashCallbackContext. Each flag is cleared when its prompt
     * is cancelled or fails three times in a row.
     */
    public static boolean isSetupMode, isVerifyMode, isHashVerifyMode;
    /**
     * Secure ANDROID_ID read in initialize and appended to the local getAuth result.
     */
    public static String deviceId;
    /**
     * Set from the Spass feature check in initialize; when false the local status reports -2 while
     * the switch is off.
     */
    public static boolean fingerprintFeatureEnabled;

    /**
     * Encrypted store for the u_r and p_d entries; its sharedPreferences also hold the switch,
     * dismiss, TnC and register flags.
     */
    public PreferenceStore storage;
    /**
     * Default shared preferences, used only for the JSON list of registered fingerprint ids;
     * assigned in initialize only after Spass setup succeeds, so it stays null otherwise.
     */
    public SharedPreferences preferences;
    /**
     * Counts identify results since the last match or cancel, so three non-matching results in a
     * row end the prompt.
     */
    public int failureCount = 0;
    /**
     * Callback for the current setup, verify or hash-verify prompt; the match branch of the
     * listener always answers on this field.
     */
    public CallbackContext callbackContext;
    /**
     * Kept separately for hash verify so that cancel paths can report to it.
     */
    public CallbackContext hashCallbackContext;
    /**
     * Replaced by startIdentify for every prompt; null until the first local prompt starts.
     */
    public SpassFingerprint fingerprint;

    /**
     * Handles each identify result: 0 is a match and then checks fingerprint enrolment, 4 and 8
     * cancel every pending prompt, and any other result retries the dialog until three failures in
     * a row.
     */
    public final SpassFingerprint.IdentifyListener identifyListener = new SpassFingerprint.IdentifyListener() {
        @Override
        public void onFinished(int result) {

            // Incremented before the switch so the default branch counts this result; the match
            // and cancel branches reset it to zero.
            failureCount++;

            switch (result) {

                // fingerprint matched
                case 0:
                    failureCount = 0;

                    // Previously saved fingerprint ids as a JSON string array, or null before the
                    // first match.
                    String storedRegisteredFingerPrintUniqueIdsString = preferences.getString("KEY_SCB_BREEZE_FINGER_PRINT_UNIQUE_IDS", null);
                    boolean isStoredRegisteredFingerPrintUniqueIdsChanged = false;

                    ArrayList storedRegisteredFingerPrintUniqueIds = new ArrayList<>();
                    if (storedRegisteredFingerPrintUniqueIdsString != null) {
                        try {
                            JSONArray ar = new JSONArray(storedRegisteredFingerPrintUniqueIdsString);
                            // A parse error is only printed, leaving the list empty or partly
                            // filled; an empty list then takes the first-use branch below.
                            for (int i = 0, count = ar.length(); i < count; i++) {
                                storedRegisteredFingerPrintUniqueIds.add(ar.optString(i));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    String.format("Stored RegisteredFingerPrintUniqueId Size: %d", storedRegisteredFingerPrintUniqueIds.size());
                    // With no saved ids, the current ids become the baseline and the match is
                    // reported as success; for example a first match with two enrolled fingers
                    // saves both ids.
                    if (storedRegisteredFingerPrintUniqueIds.isEmpty()) {
                        storedRegisteredFingerPrintUniqueIds.addAll(PrefsHelper.toList(getRegisteredFingerprintIds(BreezeTouchId.this)));
                        // Saved through the default preferences, not the encrypted store.
                        PrefsHelper.saveStringList(preferences.edit(), "KEY_SCB_BREEZE_FINGER_PRINT_UNIQUE_IDS", storedRegisteredFingerPrintUniqueIds);
                        callbackContext.success("success");
                    } else {
                        // Fetched again from the current SpassFingerprint; an
                        // IllegalStateException from the SDK gives an empty set.
                        ArrayList registeredFingerPrintUniqueIds = PrefsHelper.toList(getRegisteredFingerprintIds(BreezeTouchId.this));

                        // The flag ends true only when both lists have the same size and every
                        // current id is saved: saved [a,b] with current [b,a] gives true and
                        // success, while current [a,b,c] or [a,c] gives false.
                        if (registeredFingerPrintUniqueIds.size() == storedRegisteredFingerPrintUniqueIds.size() &&
                                storedRegisteredFingerPrintUniqueIds.containsAll(registeredFingerPrintUniqueIds)) {
                            storedRegisteredFingerPrintUniqueIds.removeAll(registeredFingerPrintUniqueIds);
                            isStoredRegisteredFingerPrintUniqueIdsChanged = storedRegisteredFingerPrintUniqueIds.size() == 0;
                        }
                        String.format("StoredRegisteredFingerPrintUniqueIds has been changed?: %s", isStoredRegisteredFingerPrintUniqueIdsChanged);
                        if (isStoredRegisteredFingerPrintUniqueIdsChanged) {
                            callbackContext.success("success");
                        } else {
                            // Enrolment differs, so the saved list is replaced with the current
                            // ids and the Touch ID switch is turned off; hash verify still gets
                            // success, setup and verify get an error.
                            storedRegisteredFingerPrintUniqueIds.clear();
                            storedRegisteredFingerPrintUniqueIds.addAll(PrefsHelper.toList(getRegisteredFingerprintIds(BreezeTouchId.this)));

                            PrefsHelper.saveStringList(preferences.edit(), "KEY_SCB_BREEZE_FINGER_PRINT_UNIQUE_IDS", storedRegisteredFingerPrintUniqueIds);
                            // With the switch off, getLocalTouchIdStatus reports 0 or -1 until
                            // switchOnOff or saveCertification turns it on again.
                            storage.sharedPreferences.edit().putBoolean("KEY_SCB_BREEZE_TOUCH_ID_SWITCH_ON", false).commit();

                            if (isHashVerifyMode) {
                                callbackContext.success("success");
                            } else {
                                callbackContext.error("error");
                            }
                        }
                    }

                    break;

                // Both results reset the count and cancel pending prompts, sending cancel errors
                // to their callbacks.
                case 4:
                case 8:
                    failureCount = 0;
                    cancelPendingCallbacks(true);
                    break;

                // On the third failure in a row the prompt is abandoned through
                // handleIdentifyFailure; before that a fresh dialog is started.
                default:
                    if (failureCount >= 3) {
                        failureCount = 0;
                        handleIdentifyFailure();
                    } else {
                        startIdentify();
                    }
            }
        }

        @Override
        public void onReady() {
        }

        @Override
        public void onStarted() {
        }

        @Override
        public void onCompleted() {
        }
    };

    /**
     * Reads the enrolled fingerprint ids from the plugin's SpassFingerprint, returning an empty
     * SparseArray when the SDK throws IllegalStateException; fingerprint is assigned by
     * startIdentify before the dialog that drives the listener.
     */
    public static SparseArray getRegisteredFingerprintIds(BreezeTouchId plugin) {
        SparseArray registeredFingerprintUniqueIds;
        try {
            registeredFingerprintUniqueIds = plugin.fingerprint.getRegisteredFingerprintUniqueID();
        } catch (IllegalStateException e) {
            e.getMessage();
            registeredFingerprintUniqueIds = new SparseArray<>();
        }

        return registeredFingerprintUniqueIds;
    }

    /**
     * Ends a prompt after repeated failures or a start error: stops the dialog, then sends cancel
     * errors for whichever modes are active and clears their flags.
     */
    public final void handleIdentifyFailure() {

        cancelIdentify();

        if (isSetupMode || isVerifyMode) {
            cancelPendingCallbacks(false);
            isSetupMode = false;
            isVerifyMode = false;
        }

        if (isHashVerifyMode) {
            cancelPendingCallbacks(false);
            isHashVerifyMode = false;
        }
    }

    /**
     * Stops the dialog, then reports cancel on the callback of each active mode and clears its
     * flag; with sendErrorCallback true, setup and verify also get an error value after the
     * cancel.
     */
    public final void cancelPendingCallbacks(boolean sendErrorCallback) {
        cancelIdentify();

        if (isSetupMode || isVerifyMode) {
            callbackContext.error("cancel");
            isSetupMode = false;
            isVerifyMode = false;

            if (sendErrorCallback)
                callbackContext.error("error");
        }

        if (isHashVerifyMode) {
            hashCallbackContext.error("cancel");
            isHashVerifyMode = false;
        }
    }

    /**
     * Backend used when useLocalAuth is false; it stays null when creating it throws
     * FingerprintUninitializedException or when Spass fails below Android M.
     */
    public BiometricInterface biometricInterface;
    /**
     * Chooses between the local SpassFingerprint path and biometricInterface; initialize leaves it
     * true only when Spass initializes on a device below Android P.
     */
    public boolean useLocalAuth = true;
    /**
     * Read from the useAndroidXBiometric feature flag; when true BiometricAuthenticator is built
     * as the backend, otherwise TouchIdPlugin.
     */
    public boolean useAndroidXBiometric = false;

    /**
     * Dispatches one web-layer action, answers through the given callback and returns true for
     * handled actions; unknown actions and any exception send an error and return false.
     */
    @Override
    public boolean execute(final String action, final JSONArray args, final CallbackContext callbackContext) throws JSONException {
        String rawResult;

        try {

            // The backend gets each call's callback first so it can answer this call.
            if (biometricInterface != null) {
                biometricInterface.setCallbackContext(callbackContext);
            }

            if ("setLocale".equals(action)) {
                String language = args.getString(0);
                String country = args.getString(1);
                ConfigUtils.setLocale(this.cordova.getContext(), language, country);
                callbackContext.success();
                return true;
            } else if ("checkTouchIdStatus".equals(action)) {
                // Locally the status is the comma string built by getLocalTouchIdStatus.
                if (useLocalAuth) {
                    callbackContext.success(getLocalTouchIdStatus());
                } else {
                    callbackContext.success(biometricInterface.checkTouchIdStatus());
                }
                return true;

            } else if ("popupTouchIdForVerify".equals(action)) {
                // Stored before prompting because the identify listener answers later through this
                // field, not through the parameter.
                this.callbackContext = callbackContext;
                if (useLocalAuth) {
                    try {
                        isHashVerifyMode = false;
                        // The first argument selects setup when it equals "setup" ignoring case,
                        // otherwise verify; a missing argument throws, leaves both modes off, and
                        // the prompt still starts.
                        String mode = args.get(0).toString();
                        if (mode.equalsIgnoreCase("setup")) {
                            isSetupMode = true;
                        } else {
                            isVerifyMode = true;
                            isSetupMode = false;
                        }

                    } catch (Exception ex) {
                        isSetupMode = false;
                        isVerifyMode = false;
                    }
                    startIdentify();
                } else {
                    biometricInterface.popupTouchIdForVerify(args);
                }
                return true;

            } else if ("cancelPopupVerify".equals(action)) {
                // Resets the failure count and cancels any active prompt, whose callbacks get
                // cancel errors, before confirming success to this caller.
                failureCount = 0;
                cancelPendingCallbacks(false);
                callbackContext.success("success");
                return true;

            } else if ("popupTouchIdForVerifyHash".equals(action)) {
                if (useLocalAuth) {
                    isSetupMode = false;
                    isVerifyMode = false;
                    // Both fields get the same callback: cancel paths report through
                    // hashCallbackContext and the match path through callbackContext.
                    this.hashCallbackContext = callbackContext;
                    isHashVerifyMode = true;
                    this.callbackContext = callbackContext;
                    startIdentify();
                } else {
                    biometricInterface.popupTouchIdForVerifyHash();
                }
                return true;

            } else if ("dismissTouchIdAlert".equals(action)) {
//                store to local storage and send response success call back
                storage.sharedPreferences.edit().putBoolean("KEY_SCB_BREEZE_TOUCH_ID_DISMISS", true).commit();
                callbackContext.success("success");

                return true;
            } else if ("acceptTNC".equals(action)) {
//                store to local storage and send response success call back
                storage.sharedPreferences.edit().putBoolean("KEY_SCB_BREEZE_TOUCH_ID_TNC_ACCEPT", true).commit();
                callbackContext.success("success");

                return true;
            } else if ("touchIdUsername".equals(action)) {

                if (useLocalAuth) {
                    callbackContext.success(getTouchIdUsername());
                } else {
                    callbackContext.success(biometricInterface.touchIdUsername());
                }
                return true;
            } else if ("touchIdpassword".equals(action)) {

                if (useLocalAuth) {
                    callbackContext.success(getTouchIdPassword());
                } else {
                    callbackContext.success(biometricInterface.touchIdPassword());
                }
                return true;
            } else if ("saveCertification".equals(action)) {

                // The local path reports success even when arguments are short or saving fails,
                // since saveCertification only prints its errors; on the backend path the backend
                // answers.
                if (useLocalAuth) {
                    this.saveCertification(args);
                    callbackContext.success("success");
                } else {
                    biometricInterface.saveCertification(args);
                }
                return true;
            } else if ("saveCertificationWithoutVerify".equals(action)) {
                if (useLocalAuth) {
                    this.saveCertificationWithoutVerify(args);
                    callbackContext.success("success");
                } else {
                    biometricInterface.saveCertificationWithoutVerify(args);
                }
                return true;
            } else if ("switchOnOff".equals(action)) {

                // Runs on both auth paths; switchOnOff ignores values other than "0" and "1".
                this.switchOnOff(args);

                callbackContext.success("success");

                return true;
            } else if ("saveNewKey".equals(action)) {

                // Stores the first argument encrypted under p_d; if encryption throws, nothing is
                // written and success is still reported.
                if (args.length() > 0) {
                    try {
                        String key = args.getString(0);

                        if (key != null) {
                            SharedPreferences.Editor editor = storage.sharedPreferences.edit();
                            try {
                                editor.putString("p_d", storage.encryptor.encrypt(key));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Commit runs even after a failed encrypt, writing an editor with no
                            // changes.
                            editor.commit();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                callbackContext.success("success");

                return true;
            } else if ("saveUsername".equals(action)) {

                // Same flow as saveNewKey, but for the u_r entry.
                if (args.length() > 0) {
                    try {
                        String username = args.getString(0);

                        if (username != null) {
                            SharedPreferences.Editor editor = storage.sharedPreferences.edit();
                            try {
                                editor.putString("u_r", storage.encryptor.encrypt(username));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            editor.commit();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                callbackContext.success("success");
                return true;
            } else if ("getAuth".equals(action)) {

                if (useLocalAuth) {
                    // Joins username, password and deviceId with commas, for example "u,k,id"; a
                    // missing entry appears as the text null.
                    rawResult = this.getTouchIdUsername() + "," + this.getTouchIdPassword() + "," + deviceId;
                    callbackContext.success(rawResult);
                } else {
                    callbackContext.success(biometricInterface.getAuth());
                }
                return true;
            } else if ("getIdfv".equals(action)) {
                // Same value that initialize keeps in deviceId.
                String idfv = Settings.Secure.getString(cordova.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
                callbackContext.success(idfv);
                return true;
            } else if ("getUsername".equals(action)) {
                if (useLocalAuth) {
                    callbackContext.success(this.getTouchIdUsername());
                } else {
                    callbackContext.success(biometricInterface.touchIdUsername());
                }
                return true;

            } else if ("getPassword".equals(action)) {
                if (useLocalAuth) {
                    callbackContext.success(this.getTouchIdPassword());
                } else {
                    callbackContext.success(biometricInterface.touchIdPassword());
                }
                return true;
            } else if ("cancelTouchLogin".equals(action)) {
                // Locally only the dialog is stopped; pending prompt callbacks are not answered
                // here, unlike cancelPopupVerify.
                if (useLocalAuth) {
                    this.cancelIdentify();
                    callbackContext.success();
                } else {
                    if (biometricInterface != null) {
                        biometricInterface.cancelAuth();
                    }
                    callbackContext.success();
                }
                return true;
            } else if ("biometricAuthType".equals(action)) {
                // Asked of the backend on both auth paths.
                String sensorType = biometricInterface.getSensorType();
                callbackContext.success(sensorType);
                return true;
            }
            // Reached only for unrecognised actions.
            callbackContext.error("Invalid action");
            return false;
        } catch (Exception e) {
            System.err.println("Exception: " + e.getMessage());
            callbackContext.error(e.getMessage());
            return false;
        }
    }

    /**
     * Stops any running identify dialog, printing and ignoring SDK errors, so callers may use it
     * with or without an active prompt.
     */
    public final void cancelIdentify() {
        try {
            if (fingerprint != null) {
                fingerprint.cancelIdentify();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds "state,dismiss,tnc,register": state is 1 when the switch is on and a finger is
     * enrolled, 0 when off with a finger enrolled, -1 when no finger is enrolled, -2 when off
     * without Spass fingerprint support; for example switch off, finger enrolled, alert dismissed
     * and TnC not accepted give "0,1,0,0".
     */
    public final String getLocalTouchIdStatus() {

        Boolean isOn = false, isDismissAlert, isTnCAccepted, isDeviceSupport = false;
        String status;

        Boolean isRegister = false;
        try {
            // If reading the switch throws, all Touch ID data is reset: switch and TnC off, u_r
            // and p_d overwritten with encrypted empty strings, and isOn stays false.
            isOn = storage.sharedPreferences.getBoolean("KEY_SCB_BREEZE_TOUCH_ID_SWITCH_ON", false);
        } catch (Exception ex) {

            storage.sharedPreferences.edit().putBoolean("KEY_SCB_BREEZE_TOUCH_ID_SWITCH_ON", false).commit();

            storage.sharedPreferences.edit().putBoolean("KEY_SCB_BREEZE_TOUCH_ID_TNC_ACCEPT", false).commit();

            SharedPreferences.Editor usernameEditor = storage.sharedPreferences.edit();
            try {
                usernameEditor.putString("u_r", storage.encryptor.encrypt(""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            usernameEditor.commit();

            SharedPreferences.Editor keyEditor = storage.sharedPreferences.edit();
            try {
                keyEditor.putString("p_d", storage.encryptor.encrypt(""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            keyEditor.commit();

            storage.sharedPreferences.edit().commit();
        }

        if (fingerprintFeatureEnabled) {
            // A fresh SpassFingerprint is built because the fingerprint field may still be null
            // before any prompt.
            SpassFingerprint spassFingerprint = new SpassFingerprint(cordova.getActivity().getApplicationContext());
            isRegister = spassFingerprint.hasRegisteredFinger();

        }


        // With the switch on, a feature that is disabled leaves isRegister false, so the state
        // becomes -1, not -2.
        if (!isOn) {
            if (fingerprintFeatureEnabled) {
                if (isRegister) {
                    status = "0";
                } else {
                    status = "-1";
                }
            } else {
                status = "-2";
            }

        } else if (isRegister) {
            status = "1";
        } else {
            status = "-1";
        }


        // Each remaining part reads its own flag, giving 0 when unset.
        isDismissAlert = storage.sharedPreferences.getBoolean("KEY_SCB_BREEZE_TOUCH_ID_DISMISS", false);
        if (isDismissAlert) {
            status += ",1";
        } else {
            status += ",0";
        }

        isTnCAccepted = storage.sharedPreferences.getBoolean("KEY_SCB_BREEZE_TOUCH_ID_TNC_ACCEPT", false);
        if (isTnCAccepted) {
            status += ",1";
        } else {
            status += ",0";
        }

        isDeviceSupport = storage.sharedPreferences.getBoolean("KEY_SCB_BREEZE_TOUCH_ID_REGISTER", false);
        if (isDeviceSupport) {
            status += ",1";
        } else {
            status += ",0";
        }

        return status;

    }

    /**
     * Expects username, password and an affirm value; "Yes" in any case turns the switch and TnC
     * on and anything else turns both off, and both credentials are stored encrypted either way.
     */
    public final String saveCertification(JSONArray args) {
        if (args != null && args.length() > 1) {
            try {
                String username = args.getString(0);
                String password = args.getString(1);
                String affirm = args.getString(2);

                if (affirm.equalsIgnoreCase("Yes")) {
                    storage.sharedPreferences.edit().putBoolean("KEY_SCB_BREEZE_TOUCH_ID_SWITCH_ON", true).commit();

                    storage.sharedPreferences.edit().putBoolean("KEY_SCB_BREEZE_TOUCH_ID_TNC_ACCEPT", true).commit();

                } else {
                    storage.sharedPreferences.edit().putBoolean("KEY_SCB_BREEZE_TOUCH_ID_SWITCH_ON", false).commit();

                    storage.sharedPreferences.edit().putBoolean("KEY_SCB_BREEZE_TOUCH_ID_TNC_ACCEPT", false).commit();
                }


                SharedPreferences.Editor usernameEditor = storage.sharedPreferences.edit();
                try {
                    usernameEditor.putString("u_r", storage.encryptor.encrypt(username));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                usernameEditor.commit();

                // The formatted string is discarded.
                String.format("Saving Password: %s", password);
                SharedPreferences.Editor keyEditor = storage.sharedPreferences.edit();
                try {
                    keyEditor.putString("p_d", storage.encryptor.encrypt(password));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                keyEditor.commit();

                storage.sharedPreferences.edit().commit();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "success";
    }

    /**
     * Expects password and affirm; only "Yes" in any case turns the switch and TnC on and stores
     * the password under p_d, otherwise nothing changes, and u_r is never touched.
     */
    public String saveCertificationWithoutVerify(JSONArray args) {
        if (args != null && args.length() > 1) {
            try {
                String password = args.getString(0);
                String affirm = args.getString(1);

                if (affirm.equalsIgnoreCase("Yes")) {
                    storage.sharedPreferences.edit().putBoolean("KEY_SCB_BREEZE_TOUCH_ID_SWITCH_ON", true).commit();

                    storage.sharedPreferences.edit().putBoolean("KEY_SCB_BREEZE_TOUCH_ID_TNC_ACCEPT", true).commit();

                    SharedPreferences.Editor keyEditor = storage.sharedPreferences.edit();
                    try {
                        keyEditor.putString("p_d", storage.encryptor.encrypt(password));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    keyEditor.commit();
                    storage.sharedPreferences.edit().commit();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                ex.getMessage();
            }
        }
        return "success";
    }


    /**
     * Records deviceId, opens the Breeze-app store, then tries Spass; on success the SDK level
     * picks local handling below P or a backend from P up, and if Spass is unsupported a backend
     * is created from Android M up.
     */
    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);

        deviceId = Settings.Secure.getString(cordova.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);

        storage = PreferenceStore.create(cordova.getActivity(), "Breeze-app", 0);

        useAndroidXBiometric = FeatureFlags.isFeatureEnabled("useAndroidXBiometric");

        Spass spass = new Spass();
        try {
            spass.initialize(cordova.getContext());
            // An SsdkUnsupportedException or UnsupportedOperationException before this point skips
            // to the catch, leaving preferences null and taking the backend path.
            fingerprintFeatureEnabled = spass.isFeatureEnabled(Spass.DEVICE_FINGERPRINT);
            preferences = PreferenceManager.getDefaultSharedPreferences(cordova.getActivity());
            // Below Android P the Spass dialog handles all prompts and no backend is created.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                useLocalAuth = true;
                return;
            }
            // From Android P on, the backend handles prompts even though Spass initialized.
            useLocalAuth = false;
            try {
                if (useAndroidXBiometric) {
                    biometricInterface = new BiometricAuthenticator((AppCompatActivity) cordova.getActivity(),
                            storage);
                } else {
                    biometricInterface = new TouchIdPlugin(cordova, storage);
                }
            } catch (FingerprintUninitializedException e) {
                e.printStackTrace();
                return;
            }
        } catch (SsdkUnsupportedException | UnsupportedOperationException e) {
            e.printStackTrace();
            useLocalAuth = false;
            // Below Android M no backend is made, so biometricInterface stays null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    if (useAndroidXBiometric) {
                        biometricInterface = new BiometricAuthenticator((AppCompatActivity) cordova.getActivity(), storage);
                    } else {
                        biometricInterface = new TouchIdPlugin(cordova, storage);
                    }
                } catch (FingerprintUninitializedException inner) {
                    inner.printStackTrace();
                }
            }
        }

    }

    /**
     * Cancels any previous dialog, then creates a new SpassFingerprint and shows the identify
     * dialog, which touching outside cannot dismiss; results arrive in identifyListener.
     */
    public final void startIdentify() {
        try {
            try {
                if (fingerprint != null)
                    cancelIdentify();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A new instance for each prompt means getRegisteredFingerprintIds always reads from
            // the latest one.
            fingerprint = new SpassFingerprint(cordova.getActivity().getApplicationContext());
            fingerprint.setCanceledOnTouchOutside(false);
            fingerprint.startIdentifyWithDialog(cordova.getActivity(), identifyListener, false);
        } catch (IllegalStateException ise) {
            String exceptionMessage = ise.getMessage();
            // An IllegalStateException ends the prompt through handleIdentifyFailure unless its
            // message contains the character 5, in which case the mode flags and callbacks are
            // left as they are.
            if (!exceptionMessage.contains("5"))
                handleIdentifyFailure();
        }
    }

    /**
     * Sets the switch on for "1" and off for "0"; other values, missing arguments and errors leave
     * it unchanged, and "success" is always returned.
     */
    public final String switchOnOff(JSONArray args) {
        if (args != null && args.length() > 0) {
            try {
                String status = args.getString(0);

                String s = "array" + args;

                if (status != null && "0".equals(status)) {
                    storage.sharedPreferences.edit().putBoolean("KEY_SCB_BREEZE_TOUCH_ID_SWITCH_ON", false).commit();
                } else if (status != null && "1".equals(status)) {
                    storage.sharedPreferences.edit().putBoolean("KEY_SCB_BREEZE_TOUCH_ID_SWITCH_ON", true).commit();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "success";
    }

    /**
     * Returns what storage.getString gives for u_r, with null as the default; getTouchIdPassword
     * does the same for p_d.
     */
    public final String getTouchIdUsername() {
        return storage.getString("u_r", null);
    }

    public final String getTouchIdPassword() {
        return storage.getString("p_d", null);
    }

    /**
     * Cordova calls this after initialize, so storage is already set; an empty stored username
     * counts the same as none.
     */
    @Override
    public void pluginInitialize() {
        super.pluginInitialize();
        String username = getTouchIdUsername();
        // store a placeholder username when no username is saved
        if (username == null || username.isEmpty()) {
            SharedPreferences.Editor editor = storage.sharedPreferences.edit();
            try {
                editor.putString("u_r", storage.encryptor.encrypt("dummyuser"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            editor.commit();
        }

    }

}

/*
 * Bridges fingerprint authentication for a Cordova host by keeping one AES key in the Android
 * keystore. At enrollment it stores a SHA-512 token encrypted under that key; at verification it
 * decrypts the token and compares it with one rebuilt from the stored username, password,
 * ANDROID_ID and a hash of enrolled finger ids. The static keyStore, keyGenerator, cipher,
 * callbackContext, authAction and pluginResult fields are shared by every instance, and
 * setCallbackContext must run before any result is sent. startEnrollment and popupTouchIdForVerify
 * set operation and authAction and post an AuthPromptTask to the UI thread; FingerprintDialog
 * later reports back through finishAuth or cancelVerify.
 */
package app.biometric.helper;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.google.android.gms.common.util.ArrayUtils;
import com.sc.retail.scmobile.cordova_plugins.touchid.BiometricInterface;
import com.sc.retail.scmobile.cordova_plugins.touchid.BreezeTouchId;
import com.sc.retail.scmobile.cordova_plugins.touchid.FingerprintUninitializedException;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.List;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;

@TargetApi(23)
public class TouchIdPlugin implements BiometricInterface {

    /**
     * Alias of the single keystore key that startEnrollment creates and getSecretKey reads.
     */
    private static final String KEY_NAME = "SCB_887756456766666666";
    /**
     * Matches the CBC block mode and PKCS7 padding set on the key in startEnrollment.
     */
    private static final String CIPHER_MODE = "AES/CBC/PKCS7Padding";
    /**
     * Joined with authAction to form preference keys; with authAction "Auth" the token is stored
     * under "fingAuth" and its IV under "fing_ivAuth".
     */
    private static final String KEY_TOKEN = "fing";
    private static final String KEY_TOKEN_IV = "fing_iv";
    /**
     * Values of operation, telling finishAuth whether to encrypt pendingData or decrypt the stored
     * token.
     */
    private static final int ENROLL_FINGERPRINT = 1;
    private static final int VERIFY_FINGERPRINT = 2;

    public final CordovaInterface cordova;

    /**
     * cancelAuth dismisses it only when it is non-null.
     */
    public FingerprintDialog dialog;

    /**
     * Static, so each construction replaces the keystore, generator and cipher for every holder of
     * this class.
     */
    public static KeyStore keyStore;
    public static KeyGenerator keyGenerator;
    public static Cipher cipher;
    /**
     * Set by setCallbackContext; every result goes through it, including FingerprintDialog's
     * lockout and cancel errors.
     */
    public static CallbackContext callbackContext;

    /**
     * Suffix for the token preference keys; popupTouchIdForVerify always uses "Auth" and
     * saveCertification enrolls under "Auth", so both paths address the same entries.
     */
    public static String authAction;

    /**
     * hardwareDetected is set only in the constructor, while checkTouchIdStatus refreshes
     * hasEnrolled.
     */
    public boolean hasEnrolled = false;
    public boolean hardwareDetected = false;

    /**
     * Set just before the prompt is posted; any value other than ENROLL_FINGERPRINT or
     * VERIFY_FINGERPRINT leaves finishAuth with no result, so it reports an error.
     */
    public int operation;
    /**
     * Plain text to encrypt on the next successful enrollment; cleared once stored.
     */
    public String pendingData;
    public final PreferenceStore storage;

    /**
     * Package used by every getIdentifier lookup here and in FingerprintDialog; set by the
     * constructor.
     */
    public static String appPackage;
    public static PluginResult pluginResult;

    /**
     * Throws FingerprintUninitializedException when the fingerprint service is null or permission
     * is denied. Throws RuntimeException when the AndroidKeyStore provider, AES generator or
     * cipher transformation is unavailable. Each construction overwrites the static appPackage,
     * pluginResult, keyGenerator, keyStore and cipher.
     */
    public TouchIdPlugin(CordovaInterface cordova, PreferenceStore pref) throws FingerprintUninitializedException {
        this.cordova = cordova;
        this.storage = pref;

        appPackage = this.cordova.getActivity().getApplicationContext().getPackageName();

        pluginResult = new PluginResult(PluginResult.Status.NO_RESULT);
        FingerprintManager mgr = this.cordova.getContext().getSystemService(FingerprintManager.class);

        try {
            hardwareDetected = mgr.isHardwareDetected();
            hasEnrolled = mgr.hasEnrolledFingerprints();
        } catch (NullPointerException|SecurityException ex) {
            throw new FingerprintUninitializedException(ex.getMessage(), ex.getCause());
        }

        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (NoSuchProviderException e) {
            throw new RuntimeException("Failed to get an instance of KeyGenerator", e);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Failed to get an instance of KeyGenerator", e);
        } catch (KeyStoreException e) {
            throw new RuntimeException("Failed to get an instance of KeyStore", e);
        }

        try {
            cipher = Cipher.getInstance(CIPHER_MODE);
        } catch (NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get an instance of Cipher", e);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Failed to get an instance of Cipher", e);
        }
    }

    @Override
    public void cancelAuth() {
        // Dismissal runs on the UI thread; no result is sent from here.
        if (this.dialog != null) {
            this.cordova.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Returns four comma-separated codes. The first is 1 when the switch is on with fingers
     * enrolled, 0 when off with hardware and fingers, -1 when no finger is enrolled, and -2
     * without hardware or when the service fails. The other three are 1 or 0 for the dismiss,
     * terms and register flags. Example: switch off, hardware and fingers present, only terms
     * accepted gives "0,0,1,0".
     */
    @Override
    public String checkTouchIdStatus() {
        Boolean ActivateTouchID;
        String returnString = "";
        Boolean locationDismiss;
        Boolean touchIdTnc;
        Boolean registered;


        try {
            ActivateTouchID = storage.sharedPreferences.getBoolean(
                    "KEY_SCB_BREEZE_TOUCH_ID_SWITCH_ON", false);

        } catch (Exception e) {
            // getBoolean throws ClassCastException when a non-boolean value is stored under the
            // key; the switch and terms flags are then reset to false.
            ActivateTouchID = false;
            storage.sharedPreferences.edit().putBoolean("KEY_SCB_BREEZE_TOUCH_ID_SWITCH_ON", false).commit();
            storage.sharedPreferences.edit().putBoolean("KEY_SCB_BREEZE_TOUCH_ID_TNC_ACCEPT", false).commit();
            storage.sharedPreferences.edit().commit();
        }

        try {
            FingerprintManager mgr = this.cordova.getContext().getSystemService(FingerprintManager.class);
            hasEnrolled = mgr.hasEnrolledFingerprints();
        } catch (NullPointerException|SecurityException e) {
            // A service failure returns early with all three flags 0, whatever is stored.
            return "-2,0,0,0";
        }

        if (!ActivateTouchID) {
            if (hardwareDetected) {
                if (hasEnrolled) {
                    returnString = "0";
                } else {
                    returnString = "-1";
                }
            } else {
                returnString = "-2";
            }
        } else {
                // With the switch on, hardware is not rechecked; only enrollment decides between 1
                // and -1.
                if (hasEnrolled) {
                    returnString = "1";
                } else {
                    returnString = "-1";
                }
        }


        locationDismiss = storage.sharedPreferences.getBoolean("KEY_SCB_BREEZE_TOUCH_ID_DISMISS", false);
        if(locationDismiss){
            returnString += ",1";
        }else{
            returnString += ",0";
        }

        touchIdTnc = storage.sharedPreferences.getBoolean("KEY_SCB_BREEZE_TOUCH_ID_TNC_ACCEPT", false);
        if(touchIdTnc){
            returnString += ",1";
        }else{
            returnString += ",0";
        }

        registered = storage.sharedPreferences.getBoolean("KEY_SCB_BREEZE_TOUCH_ID_REGISTER", false);
        if(registered){
            returnString += ",1";
        }else{
            returnString += ",0";
        }

        return returnString;
    }

    /**
     * Returns null when no key exists yet or the keystore fails to load; startEnrollment treats
     * null as "generate one" and popupTouchIdForVerify as unavailable.
     */
    public final SecretKey getSecretKey() {
        SecretKey secretKey = null;
        try {
            keyStore.load(null);
            secretKey = (SecretKey) keyStore.getKey(KEY_NAME, null);
        } catch (KeyStoreException e) {
        } catch (CertificateException e) {
        } catch (UnrecoverableKeyException e) {
        } catch (IOException e) {
        } catch (NoSuchAlgorithmException e) {
        }

        return secretKey;
    }

    /**
     * Queries the service each time; a null service or a denied permission gives false.
     */
    public final boolean isFingerprintAvailable() {
        try {
            FingerprintManager mgr = this.cordova.getContext().getSystemService(FingerprintManager.class);
            boolean avail = mgr.isHardwareDetected() && mgr.hasEnrolledFingerprints();
            return avail;
        } catch (NullPointerException|SecurityException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A false flag or a cipher failure leaves decryptedResult empty, so the error branch reports
     * the error text, possibly empty. Verify decrypts the stored Base64 token into the string
     * compared below; enroll encrypts pendingData.
     */
    public void finishAuth(boolean success) {

        String encrypted = "";
        String decryptedResult = "";
        String error = "";

        if (success) {

            try {
                SharedPreferences sharedPref = this.cordova.getActivity().getPreferences(Context.MODE_PRIVATE);

                if (operation == VERIFY_FINGERPRINT) {
                    byte[] findB = Base64.decode(sharedPref.getString(KEY_TOKEN + authAction, ""), Base64.DEFAULT);
                    decryptedResult = new String(cipher.doFinal(findB));
                } else if (operation == ENROLL_FINGERPRINT) {
                    // Stores the ciphertext and the cipher's IV, both Base64, under the
                    // authAction-suffixed keys; apply writes asynchronously.
                    SharedPreferences.Editor editor = sharedPref.edit();
                    encrypted = Base64.encodeToString(cipher.doFinal(pendingData.getBytes()), Base64.DEFAULT);
                    editor.putString(KEY_TOKEN + authAction, encrypted);
                    String stringIVEncoded = Base64.encodeToString(cipher.getIV(), Base64.DEFAULT);
                    editor.putString(KEY_TOKEN_IV + authAction, stringIVEncoded);
                    editor.apply();
                    // A non-empty marker sends enrollment through the OK branch; the token
                    // comparison below applies only to verify.
                    decryptedResult = "success";
                    pendingData = "";
                }
            } catch (BadPaddingException e) {
                error = "Failed to encrypt the data with the generated key: BadPaddingException:  " + e.getMessage();
            } catch (IllegalBlockSizeException e) {
                error = "Failed to encrypt the data with the generated key: IllegalBlockSizeException: " + e.getMessage();
            }
        }

        // For verify, the SHA-512 hex of "username,password,androidId,fingerprintHash" must equal
        // the decrypted token, ignoring case. A mismatch still reports through success but with
        // "disable"; for example, adding a finger changes fingerprintHash, so later verifications
        // return "disable". A digest failure returns "error".
        if (!decryptedResult.equalsIgnoreCase("")) {
            String status = "success";
            if (operation == VERIFY_FINGERPRINT) {
                String username = touchIdUsername();
                String verityData = username + "," + touchIdPassword() + "," + getAndroidId()+ "," + fingerprintHash();
                try {
                    String token = sha512Hex(verityData);
                    if (!token.equalsIgnoreCase(decryptedResult)) {
                        status = "disable";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                    status = "error";
                }
            }

            // Each outcome calls the callback and then sends a status-only result.
            TouchIdPlugin.callbackContext.success(status);
            pluginResult = new PluginResult(PluginResult.Status.OK);
        } else {
            TouchIdPlugin.callbackContext.error(error);
            pluginResult = new PluginResult(PluginResult.Status.ERROR);
        }
        TouchIdPlugin.callbackContext.sendPluginResult(pluginResult);
    }

    @Override
    public String touchIdUsername() {
        // Returns the PreferenceStore value under "u_r", which saveCertification writes; null when
        // absent. touchIdPassword reads "p_d" the same way.
        String userName = this.storage.getString("u_r", null);

        return userName;
    }

    @Override
    public String touchIdPassword() {
        String password = this.storage.getString("p_d", null);

        return password;
    }

    /**
     * Reflectively calls getEnrolledFingerprints and each Fingerprint's getFingerId, appending
     * every id followed by "|"; ids 5 and 9 give "5|9|", which is then hashed with SHA-512. Any
     * reflection or access failure, or a null list, yields an empty result.
     */
    public final String fingerprintHash() {
        String result = "";

        try {
            StringBuilder stringBuilder;

            FingerprintManager fingerPrintManCompat = this.cordova.getContext().getSystemService(FingerprintManager.class);

            Method getFingerprintsMethodCompat = FingerprintManager.class.getDeclaredMethod("getEnrolledFingerprints");
            Object fingerprintCompatInstance = getFingerprintsMethodCompat.invoke(fingerPrintManCompat);
            stringBuilder = new StringBuilder();
            if (fingerprintCompatInstance != null) {
                Class<?> fingerPrintClazz = Class.forName("android.hardware.fingerprint.Fingerprint");

                for (int j = 0; j < ((List) fingerprintCompatInstance).size(); j++) {
                    Object fingerprintInstance = ((List) fingerprintCompatInstance).get(j);
                    if(fingerprintInstance != null) {
                        Method getFingerIdMethod = fingerPrintClazz.getDeclaredMethod("getFingerId");
                        stringBuilder.append(getFingerIdMethod.invoke(fingerprintInstance)).append("|");
                    }
                }
                stringBuilder.toString();
                result = sha512Hex(stringBuilder.toString());
            }

        } catch (Exception e) {
            result = "";
            e.getMessage();
        }

        return result;
    }

    /**
     * Read freshly on each call; enrollment and verification both hash it, so a token enrolled
     * under one ANDROID_ID stops matching if the value changes.
     */
    public final String getAndroidId() {
        Context context = cordova.getActivity();

        ContentResolver cr = context.getContentResolver();

        String androidId;

        androidId = Settings.Secure.getString(cr,
                Settings.Secure.ANDROID_ID);

        return androidId;
    }

    /**
     * Each byte becomes two lowercase hex digits: 0x100 is added to the unsigned byte and the
     * leading 1 dropped, so 0x0a becomes 0x10a, "10a" and then "0a". A SHA-512 digest therefore
     * always gives 128 characters.
     */
    public final String sha512Hex(String input) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-512");
        byte[] digest = md.digest(input.getBytes());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digest.length; i++) {
            sb.append(Integer.toString((digest[i] & 0xff) + 0x100, 16).substring(1));
        }
        return sb.toString();
    }

    /**
     * Joins username, password and ANDROID_ID without the finger hash; an absent value appears as
     * the text "null".
     */
    @Override
    public String getAuth() {
        String result = touchIdUsername() + "," + touchIdPassword() + ","
                + getAndroidId();
          return result;
    }

    /**
     * Sends only the "cancel" error; pluginResult is left unchanged and sendPluginResult is not
     * called.
     */
    public void cancelVerify() {
        TouchIdPlugin.callbackContext.error("cancel");
    }

    /**
     * Checks availability, reuses or creates the key, then stores action, data and operation
     * before posting the prompt with the "save_touch_id_certification" text. Exceptions from key
     * generation are caught, so the key stays null and "Secret Key non available" is reported.
     */
    public final void startEnrollment(String action, String data) {

        if (!isFingerprintAvailable()) {
            callbackContext.error("Fingerprint authentication not available");
            pluginResult = new PluginResult(PluginResult.Status.ERROR);
            callbackContext.sendPluginResult(pluginResult);

            return;
        }

        SecretKey secretKey = getSecretKey();
        boolean keyGenerated = false;

        if (secretKey == null) {
            try {
                keyStore.load(null);
                KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(KEY_NAME,
                        KeyProperties.PURPOSE_ENCRYPT |
                                KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);
                KeyGenParameterSpec key = builder.build();
                keyGenerator.init(key);
                keyGenerator.generateKey();
                keyGenerated = true;
            } catch (NoSuchAlgorithmException e) {
            } catch (InvalidAlgorithmParameterException e) {
            } catch (CertificateException e) {
            } catch (IOException e) {
            }
            // Read back from the keystore to obtain the newly generated key.
            if (keyGenerated) {
                secretKey = getSecretKey();
            }
        }

        if (secretKey != null) {
            // These fields must be set before posting because the prompt finishes later on the UI
            // thread and finishAuth reads them then.
            authAction = action;
            pendingData = data;

            int resourceIdAlertStar = this.cordova.getActivity().getResources().getIdentifier("save_touch_id_certification", "string", appPackage);
            String saveCertification = this.cordova.getActivity().getResources().getString(resourceIdAlertStar);

            operation = ENROLL_FINGERPRINT;
            this.cordova.getActivity().runOnUiThread(
                    new AuthPromptTask(this, ENROLL_FINGERPRINT, saveCertification, this)
            );
        } else {
            pluginResult = new PluginResult(PluginResult.Status.ERROR);
            callbackContext.error("Secret Key non available");
            callbackContext.sendPluginResult(pluginResult);
        }
    }

    /**
     * Matches case-insensitively against a fixed list of two-letter codes, so "HK" becomes "hk"
     * and returns true; Locale.ROOT keeps the lowercasing independent of the device locale.
     */
    public boolean isExcludedCountry(String countryCode) {
        String[] blackList = {
                "hk", "ke",
                "ng", "tz",
                "ug", "zw",
                "gh", "bw",
                "zm", "vn",
                "bn", "lk",
                "np", "bd",
                "in"
        };

        // A null countryCode throws NullPointerException here.
        if (ArrayUtils.contains(blackList, countryCode.toLowerCase(Locale.ROOT))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A first argument of "setup", in any case, sets setup mode; any other value sets verify mode;
     * a missing or unreadable argument clears both. Hash-verify mode is always cleared. No key is
     * created here, so verification needs an earlier enrollment.
     */
    @Override
    public void popupTouchIdForVerify(JSONArray arguments) {
        try {
            BreezeTouchId.isHashVerifyMode = false;
            if (arguments.get(0).toString().equalsIgnoreCase("setup")) {
                BreezeTouchId.isSetupMode = true;
            } else {
                BreezeTouchId.isVerifyMode = true;
                BreezeTouchId.isSetupMode = false;
            }
        } catch (Exception e) {
            BreezeTouchId.isSetupMode = false;
            BreezeTouchId.isVerifyMode = false;
        }

        String args = arguments.toString();

        int resourceIdAlertStar = this.cordova.getActivity().getResources().getIdentifier("popup_touch_id_for_verify", "string", appPackage);
        String popupTouchVerify = this.cordova.getActivity().getResources().getString(resourceIdAlertStar);

        if (!isFingerprintAvailable()) {
            callbackContext.error("Fingerprint authentication not available");
            pluginResult = new PluginResult(PluginResult.Status.ERROR);
            callbackContext.sendPluginResult(pluginResult);
            return;
        }
        SecretKey secretKey = getSecretKey();
        if (secretKey != null) {

            // "Auth" is the action saveCertification enrolls under, so finishAuth decrypts the
            // token stored there.
            authAction = "Auth";
            operation = VERIFY_FINGERPRINT;
            this.cordova.getActivity().runOnUiThread(
                    new AuthPromptTask(this, VERIFY_FINGERPRINT, popupTouchVerify, this));

            pluginResult.setKeepCallback(true); // the result is sent once the dialog finishes

        } else {
            pluginResult = new PluginResult(PluginResult.Status.ERROR);
            callbackContext.error("Secret Key non available");
            callbackContext.sendPluginResult(pluginResult);
        }
    }

    /**
     * Reports success at once without showing any prompt.
     */
    @Override
    public void popupTouchIdForVerifyHash() {
        pluginResult = new PluginResult(PluginResult.Status.OK);
        TouchIdPlugin.callbackContext.success("success");
        TouchIdPlugin.callbackContext.sendPluginResult(pluginResult);
    }

    @Override
    public void saveCertification(JSONArray arguments) {
        // Fewer than two arguments returns without sending any result.
        if (arguments == null || arguments.length() <= 1) {
            return;
        }

        String username;
        String password;
        String switchOn;

        try {
            username = arguments.getString(0).toString();
            password = arguments.getString(1).toString();
            switchOn = arguments.getString(2).toString();

            // "Yes", in any case, turns the switch and terms flags on and defers the result to
            // enrollment; any other value turns them off and reports success at once. Both paths
            // store the encrypted username and password, and an encryption failure skips only that
            // entry.
            if(switchOn.equalsIgnoreCase("Yes")) {

                storage.sharedPreferences.edit().putBoolean("KEY_SCB_BREEZE_TOUCH_ID_SWITCH_ON", true).commit();
                storage.sharedPreferences.edit().putBoolean("KEY_SCB_BREEZE_TOUCH_ID_TNC_ACCEPT", true).commit();
                SharedPreferences.Editor usernameEditor = storage.sharedPreferences.edit();
                try {
                    usernameEditor.putString("u_r", storage.encryptor.encrypt(username));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                usernameEditor.commit();
                SharedPreferences.Editor passwordEditor = storage.sharedPreferences.edit();
                try {
                    passwordEditor.putString("p_d", storage.encryptor.encrypt(password));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                passwordEditor.commit();
                storage.sharedPreferences.edit().commit();

                // The token input must match the string finishAuth rebuilds at verification, in
                // the same order with the same commas.
                startEnrollment("Auth", sha512Hex(username + "," + password + "," + getAndroidId() + "," + fingerprintHash()));

            } else {

                storage.sharedPreferences.edit().putBoolean("KEY_SCB_BREEZE_TOUCH_ID_SWITCH_ON", false).commit();
                storage.sharedPreferences.edit().putBoolean("KEY_SCB_BREEZE_TOUCH_ID_TNC_ACCEPT", false).commit();
                SharedPreferences.Editor usernameEditor = storage.sharedPreferences.edit();
                try {
                    usernameEditor.putString("u_r", storage.encryptor.encrypt(username));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                usernameEditor.commit();
                SharedPreferences.Editor passwordEditor = storage.sharedPreferences.edit();
                try {
                    passwordEditor.putString("p_d", storage.encryptor.encrypt(password));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                passwordEditor.commit();
                storage.sharedPreferences.edit().commit();
                pluginResult = new PluginResult(PluginResult.Status.OK);
                callbackContext.success("success");
                callbackContext.sendPluginResult(pluginResult);
            }
        } catch (final Exception e) {
            e.printStackTrace();
            e.getMessage();
            pluginResult = new PluginResult(PluginResult.Status.ERROR);
            callbackContext.error("saveCertification error");
            callbackContext.sendPluginResult(pluginResult);
        }

    }


    @Override
    public void saveCertificationWithoutVerify(JSONArray arguments) {
        // Arguments are the password then the switch; only "Yes", in any case, stores the password
        // and reports success, and other values send nothing.
        if (arguments == null || arguments.length() <= 1) {
            return;
        }
        String password;
        String switchOn;

        try {

            password = arguments.getString(0).toString();
            switchOn = arguments.getString(1).toString();

            if (switchOn.equalsIgnoreCase("Yes")) {

                this.storage.sharedPreferences.edit().putBoolean("KEY_SCB_BREEZE_TOUCH_ID_SWITCH_ON", true).commit();
                this.storage.sharedPreferences.edit().putBoolean("KEY_SCB_BREEZE_TOUCH_ID_TNC_ACCEPT", true).commit();
                SharedPreferences.Editor passwordEditor = this.storage.sharedPreferences.edit();
                try {
                    passwordEditor.putString("p_d", this.storage.encryptor.encrypt(password));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                passwordEditor.commit();
                this.storage.sharedPreferences.edit().commit();
                pluginResult = new PluginResult(PluginResult.Status.OK);
                callbackContext.success("success");
                callbackContext.sendPluginResult(pluginResult);
            }
        } catch (final Exception e) {
            e.printStackTrace();
            e.getMessage();
            pluginResult = new PluginResult(PluginResult.Status.ERROR);
            callbackContext.error("saveCertification error");
            callbackContext.sendPluginResult(pluginResult);
        }
    }

    /**
     * Static, so a newer context replaces the one a pending prompt will answer on.
     */
    @Override
    public void setCallbackContext(CallbackContext callbackContext) {
        TouchIdPlugin.callbackContext = callbackContext;
    }

    @Override
    public String getSensorType(){
        return "fingerprint";
    }
}

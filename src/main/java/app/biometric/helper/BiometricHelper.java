/*
 * Guards a string with an AES key in the Android keystore that needs user authentication, using
 * the AndroidX BiometricPrompt. verifyHash looks up the prompt texts by resource name and posts
 * showPrompt to the UI thread. showPrompt sets a CBC cipher to encrypt when data is given, or to
 * decrypt with the IV kept in the activity's preferences, then passes it to the prompt with a
 * CryptoAuthCallback. encryptAndSave stores the ciphertext and IV as Base64 under storageKey and
 * storageKey plus "_iv".
 */
package app.biometric.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Wraps the AndroidX biometric prompt around a keystore cipher: the enrolment encrypts a hash and keeps it
 * in the activity's preferences, the verification decrypts it.
 */
public class BiometricHelper {
    /**
     * Keystore alias of the key; getOrCreateKey creates the key on first use and reuses it after
     * that.
     */
    private static final String KEY_NAME = "SCB_887756456766666666";

    public final AppCompatActivity activity;
    public final String storageKey = "biometric_token";
    public BiometricPrompt prompt;

    public BiometricHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * 0 when a biometric can be used, -1 when none is enrolled, -2 when there is no usable sensor.
     */
    public int getStatus() {
        // Example: a device with a sensor but nothing enrolled gives
        // BIOMETRIC_ERROR_NONE_ENROLLED, so -1; any other failing status, such as missing
        // hardware, gives -2.
        switch (BiometricManager.from(activity).canAuthenticate()) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                return 0;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                return -1;
            default:
                return -2;
        }
    }

    public BiometricType getBiometricType() {
        PackageManager pm = activity.getPackageManager();
        // Face is reported only when the device has face hardware and no fingerprint hardware; a
        // device with both, or with neither, counts as fingerprint.
        if (!pm.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) && pm.hasSystemFeature(PackageManager.FEATURE_FACE)) {
            return BiometricType.FACE;
        }
        return BiometricType.FINGER;
    }

    /**
     * Asks for a biometric and stores the hash encrypted under it.
     */
    public void verifyHash(final String hash, final Function1<String, Unit> onSuccess, final Function1<String, Unit> onError) {
        String pkg = activity.getPackageName();
        // Names are resolved at run time; a missing name gives id 0, and getString then throws.
        final String title = activity.getString(activity.getResources().getIdentifier("biometric_touch_title", "string", pkg));
        final String subtitle = activity.getString(activity.getResources().getIdentifier(
                getBiometricType() == BiometricType.FACE ? "biometric_face_verify" : "biometric_touch_verify", "string", pkg));
        final String cancel = activity.getString(activity.getResources().getIdentifier("biometric_cancel", "string", pkg));
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showPrompt(BiometricHelper.this, title, subtitle, cancel, hash, onSuccess, onError);
            }
        });
    }

    /**
     * Shows the prompt; with data it encrypts and stores the data, without it decrypts the stored data.
     */
    public static void showPrompt(BiometricHelper host, String title, String subtitle, String cancel, String data,
                                  Function1<String, Unit> onSuccess, Function1<String, Unit> onError) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            if (data != null) {
                // Without an IV argument the cipher picks a fresh IV, and encryptAndSave later
                // stores it next to the ciphertext.
                cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey());
            } else {
                String iv = host.activity.getPreferences(Context.MODE_PRIVATE).getString(host.storageKey + "_iv", "");
                cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), new IvParameterSpec(Base64.decode(iv, Base64.DEFAULT)));
            }
            host.prompt = new BiometricPrompt(host.activity, ContextCompat.getMainExecutor(host.activity),
                    new CryptoAuthCallback(host, onSuccess, onError, data != null, data));
            BiometricPrompt.PromptInfo info = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(title)
                    .setSubtitle(subtitle)
                    .setNegativeButtonText(cancel)
                    .build();
            // The key requires user authentication, so the cipher can be used only after the
            // prompt succeeds with this CryptoObject.
            host.prompt.authenticate(info, new BiometricPrompt.CryptoObject(cipher));
        } catch (Exception e) {
            // Any setup error, such as a keystore or cipher failure, ends in onError with the
            // AuthResult.ERROR label.
            onError.invoke(AuthResult.ERROR.label);
        }
    }

    public static void encryptAndSave(BiometricHelper host, Cipher cipher, String data) throws Exception {
        // The cipher must be the encrypting one from the authenticated prompt; its getIV then
        // returns the IV that decryption needs later.
        byte[] encrypted = cipher.doFinal(data.getBytes("UTF-8"));
        SharedPreferences.Editor editor = host.activity.getPreferences(Context.MODE_PRIVATE).edit();
        editor.putString(host.storageKey, Base64.encodeToString(encrypted, Base64.DEFAULT));
        editor.putString(host.storageKey + "_iv", Base64.encodeToString(cipher.getIV(), Base64.DEFAULT));
        // apply writes to disk in the background, but the in-memory preferences already hold both
        // values for the next read.
        editor.apply();
    }

    private static Key getOrCreateKey() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        if (!keyStore.containsAlias(KEY_NAME)) {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setUserAuthenticationRequired(true)
                    .build());
            generator.generateKey();
        }
        return keyStore.getKey(KEY_NAME, null);
    }
}

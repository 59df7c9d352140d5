package app.biometric.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Obscured shared preferences: string values are stored encrypted with an {@link AesCipher} whose key is
 * bound to the device.
 */
public class PreferenceStore {

    public final SharedPreferences sharedPreferences;
    public final AesCipher encryptor;

    public PreferenceStore(SharedPreferences sharedPreferences, AesCipher encryptor) {
        this.sharedPreferences = sharedPreferences;
        this.encryptor = encryptor;
    }

    public static PreferenceStore create(Context context, String name, Integer mode) {
        AesCipher cipher = new AesCipher();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            cipher.key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest((cipher.secret + androidId).getBytes("UTF-8")), 16);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return new PreferenceStore(context.getSharedPreferences(name, mode), cipher);
    }

    /**
     * Returns the decrypted value, or the default when it is missing or cannot be decrypted.
     */
    public String getString(String key, String defaultValue) {
        String value = sharedPreferences.getString(key, null);
        if (value == null) {
            return defaultValue;
        }
        try {
            return encryptor.decrypt(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}

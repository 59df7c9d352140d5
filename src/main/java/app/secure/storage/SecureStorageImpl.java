/*
 * Stores string values encrypted in a private SharedPreferences file, using CryptoHelper for the
 * encryption and a SHA-512 hex digest of service plus key as the entry name. Every get, put and
 * remove first runs migrateLegacyPreferences. On API 23 and above, that moves entries from the
 * older RSA-encrypted file into the AES-encrypted file and then empties the old one. Failures
 * other than a missing entry are logged and rethrown as UnknownException carrying the original
 * message.
 */
package app.secure.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.sc.retail.scmobile.cordova_plugins.secure_storage.KeyNotFoundException;
import com.sc.retail.scmobile.cordova_plugins.secure_storage.SecureStoragePlugin;
import com.sc.retail.scmobile.cordova_plugins.secure_storage.UnknownException;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class SecureStorageImpl implements SecureStoragePlugin.SecureStorageInterface {

    public Context context;
    public CryptoHelper cryptoHelper;

    public SecureStorageImpl(Context context) {
        this.context = context;
        cryptoHelper = new CryptoHelper(context);
    }

    /**
     * Joins the two with an underscore, so service "auth" and key "pin" give "auth_pin", which
     * hashKey then digests.
     */
    public final String buildKey(String service, String key) {
        return service + "_" + key;
    }

    /**
     * Hashes the key name with SHA-512 and returns it as a hex string.
     */
    public final String hashKey(String key) throws NoSuchAlgorithmException {
        // getBytes uses the platform default charset, so the digest of non-ASCII names follows
        // that charset.
        byte[] hashPref = MessageDigest.getInstance("SHA-512").digest(key.getBytes());
        StringBuilder hexString = new StringBuilder();
        for (int i = 0; i < hashPref.length; i++) {
            // Adding 0x100 forces three hex digits, and dropping the first keeps two with any
            // leading zero. For example, byte 0x0a gives 266, then "10a", then "0a", and the
            // 64-byte digest yields 128 characters.
            String format = Integer.toString((hashPref[i] & 0xff) + 0x100, 16).substring(1);
            hexString.append(format);
        }
        return hexString.toString();
    }

    public final SharedPreferences getPreferences() {
        // The file name follows the running API level, matching the algorithm CryptoHelper uses,
        // so values written below API 23 are found only in the api_18 file.
        String preferenceName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? "secure_preferences_api_23" : "secure_preferences_api_18";
        return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    public final void migrateLegacyPreferences() throws IOException, CertificateException, NoSuchAlgorithmException, InvalidKeyException, UnrecoverableEntryException, InvalidAlgorithmParameterException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, KeyStoreException, IllegalBlockSizeException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Decrypt all records using the old algorithm and re-encrypt with the new algorithm
            SharedPreferences pref18 = context.getSharedPreferences("secure_preferences_api_18", Context.MODE_PRIVATE);
            Map<String, ?> m18 = pref18.getAll();
            // Once the old file has been cleared this check is false, so later calls skip the
            // migration.
            if (!m18.isEmpty()) {
                SharedPreferences pref23 = context.getSharedPreferences("secure_preferences_api_23", Context.MODE_PRIVATE);
                SharedPreferences.Editor e23 = pref23.edit();
                for (Map.Entry<String, ?> entry : m18.entrySet()) {
                    // Only String values are moved, and any others are dropped when the old file
                    // is cleared. Entry names are copied unchanged, since they are already hashed.
                    if (entry.getValue() instanceof String) {
                        String plainText = cryptoHelper.decryptRsa((String) entry.getValue());
                        String cipherText = cryptoHelper.encryptAes(plainText);
                        e23.putString(entry.getKey(), cipherText);
                    }
                }
                // The old file is cleared only after every entry has converted, so an exception
                // from decryptRsa leaves it intact for the next call.
                e23.apply();
                // Clear the old API 18 shared preferences file
                SharedPreferences.Editor e18 = pref18.edit();
                e18.clear();
                e18.apply();
            }
        }
    }

    @Override
    public String getString(String service, String key, Context context) throws KeyNotFoundException, UnknownException {
        try {
            migrateLegacyPreferences();
            String finalKeyName = hashKey(buildKey(service, key));
            String cipherText = getPreferences().getString(finalKeyName, null);
            // A null stored string and an empty one both count as absent.
            if (cipherText == null || cipherText.isEmpty()) {
                throw new KeyNotFoundException(key);
            } else {
                return cryptoHelper.decryptAes(cipherText);
            }
        } catch (Exception e) {
            // KeyNotFoundException passes through unchanged, so callers can tell a missing key
            // apart from other failures.
            if (e instanceof KeyNotFoundException) throw (KeyNotFoundException) e;
            e.printStackTrace();
            throw new UnknownException(e.getMessage());
        }
    }

    @Override
    public void putString(String service, String key, String value, Context context) throws UnknownException {
        try {
            migrateLegacyPreferences();
            String cipherText = cryptoHelper.encryptAes(value);
            SharedPreferences.Editor e = getPreferences().edit();
            String finalKeyName = hashKey(buildKey(service, key));
            e.putString(finalKeyName, cipherText);
            e.apply();
        } catch (Exception e) {
            e.printStackTrace();
            throw new UnknownException(e.getMessage());
        }
    }

    @Override
    public void remove(String service, String key, Context context) throws UnknownException {
        try {
            migrateLegacyPreferences();
            SharedPreferences.Editor e = getPreferences().edit();
            String finalKeyName = hashKey(buildKey(service, key));
            e.remove(finalKeyName);
            e.apply();
        } catch (Exception e) {
            e.printStackTrace();
            throw new UnknownException(e.getMessage());
        }
    }
}

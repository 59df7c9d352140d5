/*
 * Lets a caller read or write a single preference through a content URI. getType decodes the query
 * parameters and picks one of three storage helpers behind PayKeySharedPreferenceHelper. It then
 * performs one get or put and returns the outcome in place of a MIME type. The helpers wrap plain
 * SharedPreferences, a PreferenceStore whose strings are written encrypted, and a
 * SecureStorageImpl store that holds only strings.
 */
package com.sc.retail.scmobile.chat_pay;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.sc.retail.scmobile.cordova_plugins.secure_storage.KeyNotFoundException;
import com.sc.retail.scmobile.cordova_plugins.secure_storage.UnknownException;

import app.biometric.helper.PreferenceStore;
import app.secure.storage.SecureStorageImpl;
import app.reporting.crash.core.CrashReporter;

public class KeyBoardContentProvider extends ContentProvider {

    /**
     * Serves as a synchronous one-call request: the "value" parameter is the value to save, or the
     * default when reading. Example: type=STRING, isSharedPrefSave=false, value="null", and key
     * absent from plain preferences returns null.
     */
    @Override
    public String getType(Uri uri) {

        String uriResult = "";
        String mode = uri.getQueryParameter("mode");
        String type = uri.getQueryParameter("type");
        String key = uri.getQueryParameter("key");
        String value = uri.getQueryParameter("value"); //for get query param will be "null" string
        String appName = uri.getQueryParameter("appName");
        String payKeyPrefHelper = uri.getQueryParameter("payKeySharedPreference");
        String isSavePrefSavePref = uri.getQueryParameter("isSharedPrefSave");

        // Callers send the literal text "null" when they have no value, so it is turned back into
        // a real null to serve as the read default.
        if("null".equals(value)) {
            value = null;
        }

        PayKeySharedPreferenceHelper preferenceHelper = null;
        // Chooses the backend. The obscured and plain helpers parse mode as an int, so it must be
        // numeric for them. appName names the preference file or the secure store.
        switch (payKeyPrefHelper) {
            case "SecurePreferences":
                preferenceHelper = new SecurePreferencesHelper(getContext(), appName);
                break;
            case "ObscuredSharedPreferences":
                preferenceHelper = new ObscuredPreferencesHelper(getContext(), appName, Integer.parseInt(mode));
                break;
            case "SharedPreferences":
                preferenceHelper = new SharedPreferencesHelper(getContext(), appName, mode);
                break;
            default:
        }
        // Boolean.parseBoolean yields true only for "true" in any letter case; any other text,
        // including an absent parameter, means a read.
        Boolean isSharedPrefSave = Boolean.parseBoolean(isSavePrefSavePref);


        switch (type){
            case "STRING":
                if(isSharedPrefSave) {
                    preferenceHelper.putString(key, value);
                    // A string save reports an empty string instead of echoing the saved value.
                    value = "";
                } else {
                    value = preferenceHelper.getString(key, value);
                }
                uriResult = value;
                break;
            case "BOOLEAN":
                // The incoming value is both the value to write and the default for a read.
                // resultBool stays false after a write, so a boolean save always returns "false".
                Boolean valueBool = Boolean.parseBoolean(value);
                Boolean resultBool = false;

                if(isSharedPrefSave) {
                    preferenceHelper.putBoolean(key,valueBool);
                } else {
                    resultBool = preferenceHelper.getBoolean(key, valueBool);
                }

                uriResult =  resultBool.toString();
                break;
            default:
                // Other types touch no storage and echo the value back.
                uriResult = value;
        }
        /*
        * Uri-result is to confirm that the value is set in SharPref or fetched then value fetched from shared preference
        * */
        return uriResult;
    }

    /**
     * Row-based access is not supported: these methods return empty results, and all reads and
     * writes go through getType.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        /*
        return false if the provider is failed, or true if it is successfully loaded.
        The onCreate() callback is called on the main thread as soon as the provider is started, so you should not perform an extensive initialization here.
        Delay initialization until the provider actually receives a request.
        * */

        return false;

    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    public interface PayKeySharedPreferenceHelper {
        public boolean getBoolean(String key, boolean defaultValue);
        public String getString(String key, String defaultValue);
        public void putBoolean(String key, boolean value);
        public void putString(String key, String value);
    }

    /**
     * Plain SharedPreferences backend. commit() writes synchronously, so a save has reached
     * storage before getType returns.
     */
    public class SharedPreferencesHelper implements PayKeySharedPreferenceHelper{
        public SharedPreferences prefs;

        public SharedPreferencesHelper(Context context, String appName, String mode){
            // If a the app name is an empty string then we should use the default shared preferences for the Activity
            if("".equals(appName)) {
                prefs = PreferenceManager.getDefaultSharedPreferences(context);
            } else {
                // mode is the Context file-mode flag; for example, "0" gives MODE_PRIVATE.
                prefs = context.getSharedPreferences(appName, Integer.parseInt(mode));
            }
        }
        @Override
        public boolean getBoolean(String key, boolean defaultValue) {
            return prefs.getBoolean(key, defaultValue);
        }

        @Override
        public String getString(String key, String defaultValue) {
            return prefs.getString(key, defaultValue);
        }

        @Override
        public void putBoolean(String key, boolean value) {
            prefs.edit().putBoolean(key, value).commit();
        }

        @Override
        public void putString(String key, String value) {
            prefs.edit().putString(key, value).commit();
        }
    }

    /**
     * Backend over a PreferenceStore. Booleans go straight into its SharedPreferences without
     * encryption. Strings pass through its encryptor on write and are read back through
     * PreferenceStore.getString.
     */
    public class ObscuredPreferencesHelper implements PayKeySharedPreferenceHelper{
        public PreferenceStore obscuredPrefs;

        public ObscuredPreferencesHelper (Context context, String appName, Integer mode){
            obscuredPrefs = PreferenceStore.create(context, appName, mode);
        }
        @Override
        public boolean getBoolean(String key, boolean defaultValue) {
            return obscuredPrefs.sharedPreferences.getBoolean(key, defaultValue);
        }

        @Override
        public String getString(String key, String defaultValue) {
            return obscuredPrefs.getString(key, defaultValue);
        }

        @Override
        public void putBoolean(String key, boolean value) {
            SharedPreferences.Editor editor = obscuredPrefs.sharedPreferences.edit();
            editor.putBoolean(key, value);
            editor.commit();
        }

        @Override
        public void putString(String key, String value) {
            SharedPreferences.Editor editor = obscuredPrefs.sharedPreferences.edit();
            try {
                // Values are stored in encoded form
                editor.putString(key, obscuredPrefs.encryptor.encrypt(value));
            } catch (Exception e) {
                // If encryption fails the key is left unchanged, and the commit below writes an
                // empty edit.
                e.printStackTrace();
            }
            editor.commit();
        }
    }


    /**
     * Backend over SecureStorageImpl, addressed by store name. It keeps only strings, so boolean
     * reads return false and boolean writes are dropped.
     */
    public class SecurePreferencesHelper implements PayKeySharedPreferenceHelper{
        public SecureStorageImpl secureStorage;
        public String storeName;

        public SecurePreferencesHelper (Context context, String storeName){
            secureStorage = new SecureStorageImpl(context);
            this.storeName = storeName;
        }
        @Override
        public boolean getBoolean(String key, boolean defaultValue) {
            return false;
        }

        @Override
        public String getString(String key, String defaultValue) {
            // The default argument is ignored. A missing key returns the text
            // "KeyNotFoundException", and an UnknownException leaves the text "UnknownException",
            // so callers must check for these markers.
            String retval = "UnknownException";
            try {
                retval = secureStorage.getString(storeName, key, null);
            } catch (KeyNotFoundException exp){
                retval = "KeyNotFoundException";
            } catch (UnknownException exp){
                //do nothing.
            }
            return retval;
        }

        @Override
        public void putBoolean(String key, boolean value) {
            // Booleans are not stored in secure storage.
        }

        @Override
        public void putString(String key, String value) {
            // Write failures are sent to the crash reporter and not rethrown, so getType still
            // returns normally.
            try {
                secureStorage.putString(storeName, key, value, null );
            } catch (UnknownException e) {
                CrashReporter.getInstance().recordException(e);
            }
        }
    }
}

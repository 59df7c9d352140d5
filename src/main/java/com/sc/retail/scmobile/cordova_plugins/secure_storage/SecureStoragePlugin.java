package com.sc.retail.scmobile.cordova_plugins.secure_storage;

import android.content.Context;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

import app.secure.storage.RemoveItemTask;
import app.secure.storage.SecureStorageGetTask;
import app.secure.storage.SecureStoragePutTask;
import app.secure.storage.SecureStorageImpl;

/**
 * Keystore-backed key-value store for the web app: get(service, key), set(service, key, value),
 * remove(service, key). Each runs on the Cordova thread pool and answers its callback.
 */
public class SecureStoragePlugin extends CordovaPlugin {

    public interface SecureStorageInterface {
        String getString(String service, String key, Context context) throws KeyNotFoundException, UnknownException;

        void putString(String service, String key, String value, Context context) throws UnknownException;

        void remove(String service, String key, Context context) throws UnknownException;
    }

    public SecureStorageInterface secureStorage;

    @Override
    protected void pluginInitialize() {
        secureStorage = new SecureStorageImpl(cordova.getContext());
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        String service = args.optString(0, null);
        String key = args.optString(1, null);
        if ("get".equals(action)) {
            cordova.getThreadPool().execute(new SecureStorageGetTask(this, service, key, callbackContext));
        } else if ("set".equals(action)) {
            cordova.getThreadPool().execute(new SecureStoragePutTask(this, service, key, args.optString(2, null), callbackContext));
        } else if ("remove".equals(action)) {
            cordova.getThreadPool().execute(new RemoveItemTask(this, key, service, callbackContext));
        } else {
            return false;
        }
        return true;
    }
}

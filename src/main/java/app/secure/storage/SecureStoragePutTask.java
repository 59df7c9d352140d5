/*
 * Runnable that validates service, key and value in that order and stores the value through the
 * plugin's secureStorage. It then reports either plain success or the error payload of the first
 * failed check to the Cordova callback.
 */
package app.secure.storage;

import com.sc.retail.scmobile.cordova_plugins.secure_storage.IllegalArgumentException;
import com.sc.retail.scmobile.cordova_plugins.secure_storage.SecureStoragePlugin;
import com.sc.retail.scmobile.cordova_plugins.secure_storage.UnknownException;

import org.apache.cordova.CallbackContext;

public class SecureStoragePutTask implements Runnable {

    public final SecureStoragePlugin plugin;
    public final String service;
    public final String key;
    public final String value;
    public final CallbackContext callback;

    public SecureStoragePutTask(final SecureStoragePlugin plugin, String service, String key, String value, CallbackContext callback) {
        super();
        this.plugin = plugin;
        this.service = service;
        this.key = key;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            if (service == null || service.isEmpty()) {
                throw new IllegalArgumentException("0");
            } else if (key == null || key.isEmpty()) {
                throw new IllegalArgumentException("1");
            } else if (value == null || value.isEmpty()) {
                throw new IllegalArgumentException("2");
            } else {
                plugin.secureStorage.putString(service, key, value, plugin.cordova.getActivity());
                // Success is sent with no payload once putString returns, and an UnknownException
                // from the store goes to the error branch instead.
                callback.success();
            }
        } catch (IllegalArgumentException | UnknownException e) {
            callback.error(e.getError());
        }
    }
}

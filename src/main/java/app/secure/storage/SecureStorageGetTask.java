/*
 * Runnable that validates a service name and key, reads the matching value through the plugin's
 * secureStorage, and reports it to the Cordova callback. The service is checked before the key, so
 * when both are empty only the service error is sent.
 */
package app.secure.storage;

import com.sc.retail.scmobile.cordova_plugins.secure_storage.IllegalArgumentException;
import com.sc.retail.scmobile.cordova_plugins.secure_storage.KeyNotFoundException;
import com.sc.retail.scmobile.cordova_plugins.secure_storage.SecureStoragePlugin;
import com.sc.retail.scmobile.cordova_plugins.secure_storage.UnknownException;

import org.apache.cordova.CallbackContext;

public class SecureStorageGetTask implements Runnable {
    public final SecureStoragePlugin plugin;
    public final String service;
    public final String key;
    public final CallbackContext callback;

    public SecureStorageGetTask(final SecureStoragePlugin plugin, String service, String key, CallbackContext callback) {
        this.plugin = plugin;
        this.service = service;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            if (service == null || service.isEmpty()) {
                throw new IllegalArgumentException("0");
            } else if (key == null || key.isEmpty()) {
                throw new IllegalArgumentException("1");
            } else {
                // A missing entry or a storage failure arrives as an exception, which the catch
                // below turns into callback.error with that exception's own error payload.
                String value = plugin.secureStorage.getString(service, key, plugin.cordova.getActivity());
                callback.success(value);
            }
        } catch (IllegalArgumentException | KeyNotFoundException | UnknownException e) {
            callback.error(e.getError());
        }
    }
}

/*
 * A Runnable that removes one key under a service from the plugin's secure storage, using the
 * activity, and reports success or an error code to the Cordova callback.
 */
package app.secure.storage;

import com.sc.retail.scmobile.cordova_plugins.secure_storage.IllegalArgumentException;
import com.sc.retail.scmobile.cordova_plugins.secure_storage.SecureStoragePlugin;
import com.sc.retail.scmobile.cordova_plugins.secure_storage.UnknownException;

import org.apache.cordova.CallbackContext;

public class RemoveItemTask implements Runnable {
  public final SecureStoragePlugin plugin;
  public final String key;
  public final String service;
  public final CallbackContext callback;

  public RemoveItemTask(SecureStoragePlugin plugin, String key, String service, CallbackContext callback) {
    this.plugin = plugin;
    this.key = key;
    this.service = service;
    this.callback = callback;
  }

  @Override
  public void run() {
    try {
      // The key is checked first, so when both key and service are empty, only the key error is
      // reported.
      if (key == null || key.isEmpty()) throw new IllegalArgumentException("0");
      if (service == null || service.isEmpty()) throw new IllegalArgumentException("1");
      plugin.secureStorage.remove(service, key, plugin.cordova.getActivity());
      callback.success();
    } catch (IllegalArgumentException | UnknownException ex) {
      callback.error(ex.getError());
    }
  }
}

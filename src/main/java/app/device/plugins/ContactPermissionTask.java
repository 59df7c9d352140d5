/*
 * Runnable that asks Cordova to request the READ_CONTACTS permission for the given plugin, tagging
 * the request with requestCode so the answer reaches that plugin's permission-result handler
 * matched to this request.
 */
package app.device.plugins;

import android.Manifest;

import com.sc.retail.scmobile.cordova_plugins.sclegacy.ContactPickerPlugin;

public class ContactPermissionTask implements Runnable {

    public final ContactPickerPlugin plugin;
    public final int requestCode;

    public ContactPermissionTask(final ContactPickerPlugin plugin, final int requestCode) {
        super();
        this.plugin = plugin;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        plugin.cordova.requestPermission(plugin, requestCode, Manifest.permission.READ_CONTACTS);
    }
}

/*
 * Runnable that opens the system picker over the phone-number rows of the contacts provider and
 * starts it through Cordova, so the chosen row comes back to the stored plugin's activity-result
 * handler.
 */
package app.device.plugins;

import android.content.Intent;
import android.provider.ContactsContract;

import com.sc.retail.scmobile.cordova_plugins.sclegacy.ContactPickerPlugin;

import org.apache.cordova.CordovaPlugin;

public class ContactPickTask implements Runnable {

    public final CordovaPlugin plugin;

    public ContactPickTask(final ContactPickerPlugin plugin, final CordovaPlugin cordovaPlugin) {
        super();
        this.plugin = cordovaPlugin;
    }

    @Override
    public void run() {
        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        // The result arrives tagged with request code 123, so whatever handles it must match on
        // that value.
        this.plugin.cordova.startActivityForResult(this.plugin, contactPickerIntent, 123);
    }
}

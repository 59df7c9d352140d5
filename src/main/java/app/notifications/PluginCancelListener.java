/*
 * Dialog cancel handler for the notification plugin: it reports the dismissal to any pending
 * Cordova callback as a JSON object keyed by actionKey, then clears that callback and dismisses
 * the dialog.
 */
package app.notifications;

import android.content.DialogInterface;

import com.sc.retail.scmobile.notifications.NotificationPlugin;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.json.JSONException;
import org.json.JSONObject;

public final class PluginCancelListener implements DialogInterface.OnCancelListener {
    public final NotificationPlugin plugin;

    public PluginCancelListener(NotificationPlugin notificationPlugin) {
        this.plugin = notificationPlugin;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        try {
            JSONObject json = new JSONObject();
            json.put(this.plugin.actionKey, this.plugin.dismissedEventName);
            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, json);
            // keepCallback false makes this the last result delivered on that callback.
            pluginResult.setKeepCallback(false);
            CallbackContext callbackContext = this.plugin.pendingCallback;
            if (callbackContext != null) {
                callbackContext.sendPluginResult(pluginResult);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even when building the JSON failed or no callback was pending, so no stale callback
        // is left on the plugin after a cancel.
        this.plugin.pendingCallback = null;
        this.plugin.dismissDialog();
    }
}

/*
 * Turns a tap on one of the notification banner's buttons into a single JSON result for the
 * plugin's waiting Cordova callback.
 */
package unnamed;

import android.view.View;

import com.sc.retail.scmobile.notifications.NotificationPlugin;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the banner's touched (0), positive (1) or negative (2) event to the pending callback as its
 * last result, then clears the callback and dismisses the dialog.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final NotificationPlugin plugin;

    public ButtonClickListener(int kind, NotificationPlugin plugin) {
        this.kind = kind;
        this.plugin = plugin;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 1 or 2 reports the touched event.
        String event = kind == 1 ? plugin.positiveClickedEventName : kind == 2 ? plugin.negativeClickedEventName : plugin.touchedEventName;
        CallbackContext callbackContext = plugin.pendingCallback;
        // With no pending callback nothing is sent, yet the callback is still cleared and the
        // dialog dismissed.
        if (callbackContext != null) {
            try {
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, new JSONObject().put(plugin.actionKey, event)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Cleared so that a later click on the same banner sends nothing.
        plugin.pendingCallback = null;
        plugin.dismissDialog();
    }
}

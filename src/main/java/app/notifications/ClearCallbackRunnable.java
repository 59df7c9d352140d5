/*
 * Runnable that clears the plugin's pending Cordova callback before dismissing its dialog, so
 * anything run during dismissal finds no callback to answer.
 */
package app.notifications;

import com.sc.retail.scmobile.notifications.NotificationPlugin;

public final class ClearCallbackRunnable implements Runnable {
    public final NotificationPlugin plugin;

    public ClearCallbackRunnable(NotificationPlugin notificationPlugin) {
        this.plugin = notificationPlugin;
    }

    @Override
    public final void run() {
        this.plugin.pendingCallback = null;
        this.plugin.dismissDialog();
    }
}

/*
 * Runnable that inserts a batch of notifications in one insertNotifications call on the DAO of the
 * database returned by NotificationsDatabase.Companion.getInstance. Room's transaction calls
 * assert they are off the main thread unless the database allows it, so run this on a background
 * thread.
 */
package app.notifications;

import android.content.Context;

import com.sc.retail.scmobile.notifications.NotificationsDatabase;

import java.util.ArrayList;

public final class InsertNotificationsTask implements Runnable {
    public final Context context;
    public final ArrayList notifications;

    public InsertNotificationsTask(Context context, ArrayList notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    @Override
    public final void run() {
        NotificationsDatabase.Companion.getInstance(this.context).notificationDAO().insertNotifications(this.notifications);
    }
}

/*
 * Room database for notifications, opened once per process through Companion.getInstance, which
 * builds "notifications.db" with a ContextCallback and upgrade steps from version 1 to 2 and from
 * 2 to 3.
 */
package com.sc.retail.scmobile.notifications;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class NotificationsDatabase extends RoomDatabase {
    public abstract NotificationDAO notificationDAO();

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built database to
     * other threads.
     */
    public static volatile NotificationsDatabase instance;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final NotificationsDatabase getInstance(Context context) {
            if (NotificationsDatabase.instance == null) {
                synchronized(NotificationsDatabase.class) {
                    if (NotificationsDatabase.instance == null) {
                        // The application context is used so the singleton does not keep an
                        // activity or other short-lived context alive.
                        Context applicationContext = context.getApplicationContext();
                        NotificationsDatabase.instance = NotificationsDatabase.Companion.buildDatabase(applicationContext);
                    }
                }
            }
            return NotificationsDatabase.instance;
        }

        public final NotificationsDatabase buildDatabase(Context context) {
            NotificationsDatabase db = Room.databaseBuilder(context, NotificationsDatabase.class, "notifications.db").addCallback(new ContextCallback(context)).addMigrations(MIGRATION_1_2, MIGRATION_2_3).build();
            return db;
        }
    }

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            System.out.print("migrating from 1 to 2");
            // Removes duplicates first, keeping the row with the lowest notif_id for each
            // serverNotifID. For example, among rows 1, 4 and 7 with the same server ID only row 1
            // stays. The unique index on the next line could not be created otherwise.
            database.execSQL("DELETE FROM NOTIFICATIONS WHERE notif_id NOT IN(SELECT MIN(notif_id) FROM NOTIFICATIONS GROUP BY serverNotifID)");
            database.execSQL("CREATE UNIQUE INDEX unique_notification_id ON NOTIFICATIONS(serverNotifID);");
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            System.out.print("migration from 2 to 3");
            // Existing rows get a null payload.
            database.execSQL("ALTER TABLE NOTIFICATIONS ADD COLUMN payload TEXT");
        }
    };
}

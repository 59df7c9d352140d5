/*
 * Room's concrete NotificationsDatabase. It builds the SQLite open helper for schema version 3,
 * tracks changes to the NOTIFICATIONS table, clears that table on request and creates the
 * NotificationDAO on demand.
 */
package com.sc.retail.scmobile.notifications;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.notifications.NotificationDaoImpl;
import app.notifications.NotificationsOpenCallback;

public final class NotificationsDatabase_Impl extends NotificationsDatabase {
    public volatile NotificationDAO _notificationDAO;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // schema version 3 with its identity and legacy hashes
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new NotificationsOpenCallback(this, 3), "7b90cdca35fd07007fcbbbbe39c0f480", "2e4e4b51e67a5798de4404d56c619ea9");
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openHelper)
                .build();
        // The configured factory creates the helper, and RoomOpenHelper acts as its open, create
        // and upgrade callback.
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only the NOTIFICATIONS table is observed for invalidation.
        return new InvalidationTracker(this, "NOTIFICATIONS");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread. The delete runs in a transaction, so it is
        // committed only if it completes.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `NOTIFICATIONS`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public NotificationDAO notificationDAO() {
        // Lazily creates a single NotificationDaoImpl, using double-checked locking on the
        // volatile field so concurrent callers share one instance.
        if (this._notificationDAO != null) {
            return this._notificationDAO;
        } else {
            synchronized(this) {
                if (this._notificationDAO == null) {
                    this._notificationDAO = new NotificationDaoImpl(this);
                }
                return this._notificationDAO;
            }
        }
    }
}

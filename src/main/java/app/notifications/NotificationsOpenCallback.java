/*
 * Room open-helper delegate that creates the schema used by NotificationDaoImpl; its drop, create
 * and open hooks do nothing, and the version goes to Room for comparison with the stored one.
 */
package app.notifications;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.sc.retail.scmobile.notifications.NotificationsDatabase_Impl;

public class NotificationsOpenCallback extends RoomOpenHelper.Delegate {
    public final NotificationsDatabase_Impl database;

    public NotificationsOpenCallback(NotificationsDatabase_Impl notificationsDatabase_Impl, int version) {
        super(version);
        this.database = notificationsDatabase_Impl;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // notif_id as INTEGER PRIMARY KEY aliases SQLite's rowid, so an insert with a null id gets
        // a rowid assigned.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NOTIFICATIONS` (`notif_id` INTEGER, `serverNotifID` TEXT, `status` TEXT, `timeStamp` TEXT, `date` TEXT, `month` TEXT, `time` TEXT, `subject` TEXT, `description` TEXT, `messageType` TEXT, `pinned` INTEGER, `linkInfo` TEXT, `routeInfo` TEXT, `payload` TEXT, PRIMARY KEY(`notif_id`))");
        // Makes serverNotifID unique, turning a duplicate into the constraint failure that the
        // DAO's INSERT OR ABORT throws.
        db.execSQL("CREATE UNIQUE INDEX `unique_notification_id` ON `NOTIFICATIONS` (`serverNotifID`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity hash in Room's bookkeeping table, which Room checks when it
        // opens the database.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"7b90cdca35fd07007fcbbbbe39c0f480\")");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
    }
}

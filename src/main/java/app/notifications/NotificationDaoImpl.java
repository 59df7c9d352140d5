/*
 * Room data-access object for the NOTIFICATIONS table covering inserts, lookups, listing, unread
 * counting, marking read and deletes. The fixed statements are compiled through shared Room
 * statement holders created in the constructor and reused; each write acquires its statement,
 * binds, executes inside a database transaction and releases it afterwards. Reads use pooled
 * RoomSQLiteQuery objects and copy each cursor row into a NotificationModel by column name. Rows
 * are addressed by serverNotifID, which the unique index makes a single-row key, while notif_id is
 * the local primary key.
 */
package app.notifications;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sc.retail.scmobile.notifications.NotificationDAO;

import java.util.ArrayList;
import java.util.List;

public final class NotificationDaoImpl implements NotificationDAO {
    /**
     * All statements and queries below run on this database, and every write method wraps its work
     * in one of its transactions.
     */
    public final RoomDatabase database;
    /**
     * Insert adapter shared by addNotification and insertNotifications; one compiled INSERT is
     * acquired and released around each call.
     */
    public final EntityInsertionAdapter<NotificationModel> insertStatement;
    /**
     * SharedSQLiteStatement hands out its one cached compiled statement while it is free, so every
     * acquire must be paired with a release, as each method below does in its finally block.
     */
    public final SharedSQLiteStatement markReadStatement;
    public final SharedSQLiteStatement deleteStatement;
    public final SharedSQLiteStatement deleteAllStatement;

    public NotificationDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Bind positions 1 to 14 must follow the column order in the INSERT of createQuery().
        // Reordering either side silently mixes up fields.
        this.insertStatement = new EntityInsertionAdapter<NotificationModel>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, NotificationModel notification) {
                Integer notifId = notification.notifId;
                // A null notif_id binds NULL, and for an INTEGER PRIMARY KEY SQLite then picks the
                // rowid itself, normally one more than the largest in use: with largest id 5 the
                // new row gets 6.
                if (notifId == null) {
                    statement.bindNull(1);
                } else {
                    // The Integer is widened to long for binding and is read back with getInt.
                    statement.bindLong(1, (long) notifId.intValue());
                }
                String serverNotifId = notification.serverNotifId;
                if (serverNotifId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, serverNotifId);
                }
                String status = notification.status;
                if (status == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, status);
                }
                String timeStamp = notification.timeStamp;
                if (timeStamp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, timeStamp);
                }
                String date = notification.date;
                if (date == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, date);
                }
                String month = notification.month;
                if (month == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, month);
                }
                String time = notification.time;
                if (time == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, time);
                }
                String subject = notification.subject;
                if (subject == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, subject);
                }
                String description = notification.description;
                if (description == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, description);
                }
                String messageType = notification.messageType;
                if (messageType == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, messageType);
                }
                // pinned follows the same NULL-or-integer binding as notifId, and the read paths
                // keep a NULL as null through isNull.
                Integer pinned = notification.pinned;
                if (pinned == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, (long) pinned.intValue());
                }
                String linkInfo = notification.linkInfo;
                if (linkInfo == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, linkInfo);
                }
                String routeInfo = notification.routeInfo;
                if (routeInfo == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, routeInfo);
                }
                String payload = notification.payload;
                if (payload == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, payload);
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation, such as a second row with the same
                // serverNotifID, undo this statement and throw.
                return "INSERT OR ABORT INTO `NOTIFICATIONS`(`notif_id`,`serverNotifID`,`status`,`timeStamp`,`date`,`month`,`time`,`subject`,`description`,`messageType`,`pinned`,`linkInfo`,`routeInfo`,`payload`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.markReadStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // A marked row stops matching the 'un-read' filter used by
                // getUnreadNotificationCount.
                return "UPDATE NOTIFICATIONS SET status='read' WHERE serverNotifID = ?";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Position 1 takes the serverNotifID to delete; the unique index means at most one
                // row matches.
                return "DELETE from NOTIFICATIONS WHERE serverNotifID = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every notification row is removed.
                return "DELETE from NOTIFICATIONS";
            }
        };
    }

    /**
     * Inserts one notification in its own transaction; the id returned equals the stored notif_id,
     * because that column aliases the rowid.
     */
    @Override // com.sc.retail.scmobile.notifications.NotificationDAO
    public long addNotification(NotificationModel notificationModel) {
        long rowId;
        this.database.beginTransaction();
        try {
            // The adapter acquires its shared statement, binds, inserts and releases it. Returns the
            // new row id. A duplicate serverNotifID throws here instead.
            rowId = this.insertStatement.insertAndReturnId(notificationModel);
            // Reached only when the insert succeeded; if it threw, endTransaction in finally rolls
            // the transaction back and the exception propagates to the caller.
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes the row with the given serverNotifID. A null id binds NULL, and "= NULL" is never
     * true in SQL, so a null or unknown id deletes nothing.
     */
    @Override // com.sc.retail.scmobile.notifications.NotificationDAO
    public void delete(String id) {
        // Acquired before the transaction starts and released after it ends, in finally, so the
        // shared statement is returned even when execution throws.
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            if (id == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, id);
            }
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(statement);
        }
    }

    /**
     * Empties the table in one transaction, freeing the shared statement in finally the same way
     * delete does.
     */
    @Override // com.sc.retail.scmobile.notifications.NotificationDAO
    public void deleteAll() {
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(statement);
        }
    }

    /**
     * Deletes every row whose serverNotifID appears in the list, using a statement built for this
     * list length. The list must be non-null, since its size is read first; null elements bind
     * NULL and match no row.
     */
    @Override // com.sc.retail.scmobile.notifications.NotificationDAO
    public void deleteNotifications(List<String> list) {
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE from NOTIFICATIONS WHERE serverNotifID IN (");
        int size = list.size();
        // One placeholder per element with commas between: three ids give "IN (?,?,?)", and an
        // empty list gives "IN ()" with nothing bound.
        for (int i = 0; i < size; i++) {
            sb.append("?");
            if (i < size - 1) {
                sb.append(",");
            }
        }
        sb.append(")");
        String sql = sb.toString();
        // Compiled straight on the database rather than through a SharedSQLiteStatement, because
        // the SQL text changes with the list length.
        SupportSQLiteStatement statement = this.database.compileStatement(sql);
        // SQLite bind positions start at 1, so the element at 0-based index i goes to position
        // i+1, matching the placeholder order.
        int index = 1;
        for (String str : list) {
            if (str == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, str);
            }
            index++;
        }
        // Only the execution runs inside the transaction; building and binding happen before it
        // starts.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the row whose serverNotifID equals id, or null when none matches or id is null.
     * Columns are found by name with getColumnIndexOrThrow, which throws if one is absent, so the
     * column order of SELECT * does not matter.
     */
    @Override // com.sc.retail.scmobile.notifications.NotificationDAO
    public NotificationModel getNotification(String id) {
        // The second argument is the bind-argument count; RoomSQLiteQuery objects come from a
        // pool, which is why release is called in finally.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from NOTIFICATIONS where serverNotifID = ?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        Cursor cursor = this.database.query(query);
        try {
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("notif_id");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("serverNotifID");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("status");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("timeStamp");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("date");
            int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("month");
            int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("time");
            int columnIndexOrThrow8 = cursor.getColumnIndexOrThrow("subject");
            int columnIndexOrThrow9 = cursor.getColumnIndexOrThrow("description");
            int columnIndexOrThrow10 = cursor.getColumnIndexOrThrow("messageType");
            int columnIndexOrThrow11 = cursor.getColumnIndexOrThrow("pinned");
            int columnIndexOrThrow12 = cursor.getColumnIndexOrThrow("linkInfo");
            int columnIndexOrThrow13 = cursor.getColumnIndexOrThrow("routeInfo");
            int columnIndexOrThrow14 = cursor.getColumnIndexOrThrow("payload");
            NotificationModel notificationModel = null;
            // Only the first row is read; the unique index on serverNotifID rules out a second.
            if (cursor.moveToFirst()) {
                NotificationModel notification = new NotificationModel();
                // The two integer columns are tested with isNull first so a NULL stays null
                // instead of being read as a number; getString already returns null for NULL text.
                if (cursor.isNull(columnIndexOrThrow)) {
                    notification.notifId = null;
                } else {
                    notification.notifId = Integer.valueOf(cursor.getInt(columnIndexOrThrow));
                }
                notification.serverNotifId = cursor.getString(columnIndexOrThrow2);
                notification.status = cursor.getString(columnIndexOrThrow3);
                notification.timeStamp = cursor.getString(columnIndexOrThrow4);
                notification.date = cursor.getString(columnIndexOrThrow5);
                notification.month = cursor.getString(columnIndexOrThrow6);
                notification.time = cursor.getString(columnIndexOrThrow7);
                notification.subject = cursor.getString(columnIndexOrThrow8);
                notification.description = cursor.getString(columnIndexOrThrow9);
                notification.messageType = cursor.getString(columnIndexOrThrow10);
                if (cursor.isNull(columnIndexOrThrow11)) {
                    notification.pinned = null;
                } else {
                    notification.pinned = Integer.valueOf(cursor.getInt(columnIndexOrThrow11));
                }
                notification.linkInfo = cursor.getString(columnIndexOrThrow12);
                notification.routeInfo = cursor.getString(columnIndexOrThrow13);
                notification.payload = cursor.getString(columnIndexOrThrow14);
                notificationModel = notification;
            }
            return notificationModel;
        } finally {
            // The cursor is closed and the query returned to the pool even if mapping throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns all notifications as a new list ordered by timeStamp, newest first; the list is
     * empty when the table is.
     */
    @Override // com.sc.retail.scmobile.notifications.NotificationDAO
    public List<NotificationModel> getNotifications() {
        // datetime() parses the timeStamp text; values it cannot parse become NULL, which sort
        // after all others in DESC order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM NOTIFICATIONS ORDER BY datetime(timeStamp) DESC", 0);
        Cursor cursor = this.database.query(query);
        try {
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("notif_id");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("serverNotifID");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("status");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("timeStamp");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("date");
            int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("month");
            int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("time");
            int columnIndexOrThrow8 = cursor.getColumnIndexOrThrow("subject");
            int columnIndexOrThrow9 = cursor.getColumnIndexOrThrow("description");
            int columnIndexOrThrow10 = cursor.getColumnIndexOrThrow("messageType");
            int columnIndexOrThrow11 = cursor.getColumnIndexOrThrow("pinned");
            int columnIndexOrThrow12 = cursor.getColumnIndexOrThrow("linkInfo");
            int columnIndexOrThrow13 = cursor.getColumnIndexOrThrow("routeInfo");
            int columnIndexOrThrow14 = cursor.getColumnIndexOrThrow("payload");
            // getCount sizes the list to the row count so it does not grow while filling.
            ArrayList<NotificationModel> notifications = new ArrayList<>(cursor.getCount());
            // Starting before the first row, moveToNext visits each row once in query order.
            while (cursor.moveToNext()) {
                NotificationModel notificationModel = new NotificationModel();
                if (cursor.isNull(columnIndexOrThrow)) {
                    notificationModel.notifId = null;
                } else {
                    notificationModel.notifId = Integer.valueOf(cursor.getInt(columnIndexOrThrow));
                }
                notificationModel.serverNotifId = cursor.getString(columnIndexOrThrow2);
                notificationModel.status = cursor.getString(columnIndexOrThrow3);
                notificationModel.timeStamp = cursor.getString(columnIndexOrThrow4);
                notificationModel.date = cursor.getString(columnIndexOrThrow5);
                notificationModel.month = cursor.getString(columnIndexOrThrow6);
                notificationModel.time = cursor.getString(columnIndexOrThrow7);
                notificationModel.subject = cursor.getString(columnIndexOrThrow8);
                notificationModel.description = cursor.getString(columnIndexOrThrow9);
                notificationModel.messageType = cursor.getString(columnIndexOrThrow10);
                if (cursor.isNull(columnIndexOrThrow11)) {
                    notificationModel.pinned = null;
                } else {
                    notificationModel.pinned = Integer.valueOf(cursor.getInt(columnIndexOrThrow11));
                }
                notificationModel.linkInfo = cursor.getString(columnIndexOrThrow12);
                notificationModel.routeInfo = cursor.getString(columnIndexOrThrow13);
                notificationModel.payload = cursor.getString(columnIndexOrThrow14);
                notifications.add(notificationModel);
            }
            return notifications;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Counts rows whose status is exactly 'un-read'; counting notif_id equals counting rows, since
     * a rowid alias is never NULL.
     */
    @Override // com.sc.retail.scmobile.notifications.NotificationDAO
    public int getUnreadNotificationCount() {
        int count;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count(notif_id) as unreadCount FROM NOTIFICATIONS WHERE status = 'un-read'", 0);
        Cursor cursor = this.database.query(query);
        try {
            // An aggregate without GROUP BY yields one row even on an empty table, giving 0; the
            // else branch covers a cursor with no row.
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            } else {
                count = 0;
            }
            return count;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts the whole list in one transaction, so either every row is stored or, if any insert
     * fails (for example on a repeated serverNotifID), none is.
     */
    @Override // com.sc.retail.scmobile.notifications.NotificationDAO
    public void insertNotifications(List<NotificationModel> list) {
        this.database.beginTransaction();
        try {
            // One statement is reused for every row. Each bind rebinds all 14 positions, so no
            // earlier value carries over; it is released on both success and failure.
            this.insertStatement.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Sets the row with this serverNotifID to read; a null or unknown id changes no rows.
     */
    @Override // com.sc.retail.scmobile.notifications.NotificationDAO
    public void markRead(String id) {
        SupportSQLiteStatement statement = this.markReadStatement.acquire();
        this.database.beginTransaction();
        try {
            if (id == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, id);
            }
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.markReadStatement.release(statement);
        }
    }
}

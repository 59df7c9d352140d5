package app.notifications;

import android.database.Cursor;

import com.sc.retail.scmobile.notifications.NotificationDAO;

import java.util.ArrayList;
import java.util.List;

public final class NotificationDaoImpl implements NotificationDAO {
    public final o.w.d database;
    public final o.w.b insertStatement;
    public final o.w.g markReadStatement;
    public final o.w.g deleteStatement;
    public final o.w.g deleteAllStatement;

    public NotificationDaoImpl(o.w.d roomDatabase) {
        this.database = roomDatabase;
        // Bind positions 1 to 14 must follow the column order in the INSERT from b(). Reordering
        // either side silently mixes up fields.
        this.insertStatement = new o.w.b(roomDatabase) {
            @Override
            public void d(o.y.a.f.e_2 statement, Object item) {
                NotificationModel notification = (NotificationModel) item;
                Integer notifId = notification.notifId;
                // A null id lets SQLite assign one, because notif_id is the INTEGER primary key.
                if (notifId == null) {
                    statement.a.bindNull(1);
                } else {
                    statement.a.bindLong(1, (long) notifId.intValue());
                }
                String serverNotifId = notification.serverNotifId;
                if (serverNotifId == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, serverNotifId);
                }
                String status = notification.status;
                if (status == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindString(3, status);
                }
                String timeStamp = notification.timeStamp;
                if (timeStamp == null) {
                    statement.a.bindNull(4);
                } else {
                    statement.a.bindString(4, timeStamp);
                }
                String date = notification.date;
                if (date == null) {
                    statement.a.bindNull(5);
                } else {
                    statement.a.bindString(5, date);
                }
                String month = notification.month;
                if (month == null) {
                    statement.a.bindNull(6);
                } else {
                    statement.a.bindString(6, month);
                }
                String time = notification.time;
                if (time == null) {
                    statement.a.bindNull(7);
                } else {
                    statement.a.bindString(7, time);
                }
                String subject = notification.subject;
                if (subject == null) {
                    statement.a.bindNull(8);
                } else {
                    statement.a.bindString(8, subject);
                }
                String description = notification.description;
                if (description == null) {
                    statement.a.bindNull(9);
                } else {
                    statement.a.bindString(9, description);
                }
                String messageType = notification.messageType;
                if (messageType == null) {
                    statement.a.bindNull(10);
                } else {
                    statement.a.bindString(10, messageType);
                }
                Integer pinned = notification.pinned;
                if (pinned == null) {
                    statement.a.bindNull(11);
                } else {
                    statement.a.bindLong(11, (long) pinned.intValue());
                }
                String linkInfo = notification.linkInfo;
                if (linkInfo == null) {
                    statement.a.bindNull(12);
                } else {
                    statement.a.bindString(12, linkInfo);
                }
                String routeInfo = notification.routeInfo;
                if (routeInfo == null) {
                    statement.a.bindNull(13);
                } else {
                    statement.a.bindString(13, routeInfo);
                }
                String payload = notification.payload;
                if (payload == null) {
                    statement.a.bindNull(14);
                } else {
                    statement.a.bindString(14, payload);
                }
            }

            @Override
            public String b() {
                // OR ABORT makes a second row with the same serverNotifID fail, because the unique
                // index on that column rejects it.
                return "INSERT OR ABORT INTO `NOTIFICATIONS`(`notif_id`,`serverNotifID`,`status`,`timeStamp`,`date`,`month`,`time`,`subject`,`description`,`messageType`,`pinned`,`linkInfo`,`routeInfo`,`payload`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.markReadStatement = new o.w.g(roomDatabase) {
            @Override
            public String b() {
                // Sets status to 'read', which is what stops getUnreadNotificationCount counting
                // the row.
                return "UPDATE NOTIFICATIONS SET status='read' WHERE serverNotifID = ?";
            }
        };
        this.deleteStatement = new o.w.g(roomDatabase) {
            @Override
            public String b() {
                // Matches on the server id, not notif_id.
                return "DELETE from NOTIFICATIONS WHERE serverNotifID = ?";
            }
        };
        this.deleteAllStatement = new o.w.g(roomDatabase) {
            @Override
            public String b() {
                return "DELETE from NOTIFICATIONS";
            }
        };
    }

    @Override // com.sc.retail.scmobile.notifications.NotificationDAO
    public long addNotification(NotificationModel notificationModel) {
        long rowId;
        this.database.b();
        try {
            o.w.b adapter = this.insertStatement;
            // The statement is released only on failure. On success only the flag is cleared, and
            // only when it is the adapter's shared statement.
            o.y.a.f.e_2 statement = adapter.a();
            try {
                adapter.d(statement, notificationModel);
                // Returns the new row id. A duplicate serverNotifID throws here instead.
                rowId = statement.b.executeInsert();
            } catch (Throwable th) {
                adapter.c(statement);
                throw th;
            }
            // Runs only on success. The catch path already released the statement and rethrew.
            if (statement == adapter.c) {
                adapter.a.set(false);
            }
            this.database.g();
            return rowId;
        } finally {
            this.database.d();
        }
    }

    @Override // com.sc.retail.scmobile.notifications.NotificationDAO
    public void delete(String id) {
        // The statement is obtained before the try, so the finally always has one to release.
        o.y.a.f.e_2 statement = this.deleteStatement.a();
        this.database.b();
        try {
            // A null id binds NULL. "= NULL" never matches in SQL, so nothing is deleted.
            if (id == null) {
                statement.a.bindNull(1);
            } else {
                statement.a.bindString(1, id);
            }
            statement.a();
            this.database.g();
        } finally {
            this.database.d();
            this.deleteStatement.c(statement);
        }
    }

    @Override // com.sc.retail.scmobile.notifications.NotificationDAO
    public void deleteAll() {
        // Removes every row in the table. No other table is touched.
        o.y.a.f.e_2 statement = this.deleteAllStatement.a();
        this.database.b();
        try {
            statement.a();
            this.database.g();
        } finally {
            this.database.d();
            this.deleteAllStatement.c(statement);
        }
    }

    @Override // com.sc.retail.scmobile.notifications.NotificationDAO
    public void deleteNotifications(List<String> list) {
        // Adds one placeholder per id. For example, 3 ids give "IN (?,?,?)", and an empty list
        // gives "IN ()".
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE from NOTIFICATIONS WHERE serverNotifID IN (");
        int size = list.size();
        for (int i = 0; i < size; i++) {
            sb.append("?");
            if (i < size - 1) {
                sb.append(",");
            }
        }
        sb.append(")");
        String sql = sb.toString();
        // A new statement is compiled on every call, since the SQL text depends on the list size.
        o.y.a.f.e_2 statement = this.database.c(sql);
        // SQLite bind indexes start at 1. Ids are bound in list order to match the placeholders.
        int index = 1;
        for (String str : list) {
            if (str == null) {
                statement.a.bindNull(index);
            } else {
                statement.a.bindString(index, str);
            }
            index++;
        }
        this.database.b();
        try {
            statement.a();
            this.database.g();
        } finally {
            this.database.d();
        }
    }

    @Override // com.sc.retail.scmobile.notifications.NotificationDAO
    public NotificationModel getNotification(String id) {
        // The query takes one argument, so only index 1 is bound.
        o.w.f query = o.w.f.e("SELECT * from NOTIFICATIONS where serverNotifID = ?", 1);
        if (id == null) {
            query.h(1);
        } else {
            query.j(1, id);
        }
        Cursor cursor = this.database.f(query);
        try {
            // Each index is looked up by name, so this fails at once if a column is renamed.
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
            // Reads only the first row. No match gives null. The unique index on serverNotifID
            // allows at most one row.
            if (cursor.moveToFirst()) {
                NotificationModel notification = new NotificationModel();
                // The two integer columns check for NULL first, because getInt would read NULL as
                // 0.
                if (cursor.isNull(columnIndexOrThrow)) {
                    notification.notifId = null;
                } else {
                    notification.notifId = Integer.valueOf(cursor.getInt(columnIndexOrThrow));
                }
                // String columns need no check, because getString returns null for NULL.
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
            // The cursor and query are released even when a column lookup throws.
            cursor.close();
            query.release();
        }
    }

    @Override // com.sc.retail.scmobile.notifications.NotificationDAO
    public List<NotificationModel> getNotifications() {
        // Newest first. Timestamps that datetime() cannot parse become NULL and sort last.
        o.w.f query = o.w.f.e("SELECT * FROM NOTIFICATIONS ORDER BY datetime(timeStamp) DESC", 0);
        Cursor cursor = this.database.f(query);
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
            // Sized from the row count to avoid regrowth. An empty table returns an empty list,
            // never null.
            ArrayList<NotificationModel> notifications = new ArrayList<>(cursor.getCount());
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

    @Override // com.sc.retail.scmobile.notifications.NotificationDAO
    public int getUnreadNotificationCount() {
        int count;
        // Counts only the exact status 'un-read'. Rows with any other status or a NULL notif_id
        // are left out.
        o.w.f query = o.w.f.e("SELECT count(notif_id) as unreadCount FROM NOTIFICATIONS WHERE status = 'un-read'", 0);
        Cursor cursor = this.database.f(query);
        try {
            // A count query always returns one row. The else branch is only a fallback to 0.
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

    @Override // com.sc.retail.scmobile.notifications.NotificationDAO
    public void insertNotifications(List<NotificationModel> list) {
        this.database.b();
        try {
            o.w.b adapter = this.insertStatement;
            // One statement is reused for every row. Each d() call rebinds all 14 positions, so no
            // earlier value carries over.
            o.y.a.f.e_2 statement = adapter.a();
            try {
                for (NotificationModel notificationModel : list) {
                    adapter.d(statement, notificationModel);
                    statement.b.executeInsert();
                }
            } finally {
                // Unlike addNotification, the statement is released on both success and failure.
                adapter.c(statement);
            }
            this.database.g();
        } finally {
            this.database.d();
        }
    }

    @Override // com.sc.retail.scmobile.notifications.NotificationDAO
    public void markRead(String id) {
        // Follows the same acquire, bind, execute and release order as delete.
        o.y.a.f.e_2 statement = this.markReadStatement.a();
        this.database.b();
        try {
            if (id == null) {
                statement.a.bindNull(1);
            } else {
                statement.a.bindString(1, id);
            }
            statement.a();
            this.database.g();
        } finally {
            this.database.d();
            this.markReadStatement.c(statement);
        }
    }
}

/*
 * SQLiteOpenHelper over the file called name in databaseContext at the given version. Its create
 * and upgrade hooks only reject a null database, so opening through it creates no tables and
 * migrates nothing. The null cursor factory passed to super selects the default cursor.
 */
package app.notifications;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class NotificationsOpenHelper extends SQLiteOpenHelper {
    @Override
    public void onCreate(SQLiteDatabase db) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(db, "db");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(db, "db");
    }

    public NotificationsOpenHelper(Context context, Context databaseContext, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(databaseContext, name, null, version);
    }
}

/*
 * Room database callback that only stores the Context it was built with in a public field.
 */
package com.sc.retail.scmobile.notifications;

import android.content.Context;

import androidx.room.RoomDatabase;

final public class ContextCallback extends RoomDatabase.Callback {
    public final Context context;

    public ContextCallback(Context ctx) {
        super();
        context = ctx;
    }
}

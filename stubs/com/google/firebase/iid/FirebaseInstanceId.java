// Stand-in for com.google.firebase:firebase-iid (the served artifact needs an initialised
// FirebaseApp with a sender id). The push service's token: made on the first request of the
// install and kept in its own preferences (of the running application, which the real one takes
// from FirebaseApp).
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences store() {
        return ActivityThread.currentApplication().getSharedPreferences("firebase.iid", Context.MODE_PRIVATE);
    }

    /** the token kept for this install, null until one is asked for */
    public String getToken() {
        return store().getString("token", null);
    }

    /** the install's token, made now if it has none */
    public synchronized String getToken(String senderId, String scope) throws IOException {
        String token = getToken();
        if (token == null) {
            token = UUID.randomUUID().toString();
            store().edit().putString("token", token).apply();
        }
        return token;
    }
}

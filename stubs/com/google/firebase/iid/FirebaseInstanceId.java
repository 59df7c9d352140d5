// Stand-in for com.google.firebase:firebase-iid (the served artifact needs an initialised
// FirebaseApp with a sender id). Hands back the token it holds (none until one is set).
package com.google.firebase.iid;

import java.io.IOException;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    public static String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    public String getToken(String senderId, String scope) throws IOException {
        return token;
    }
}

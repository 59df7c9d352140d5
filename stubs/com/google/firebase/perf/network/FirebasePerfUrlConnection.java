// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection (see FirebasePerformance):
// the connection is used as it is, without network metrics.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {
    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}

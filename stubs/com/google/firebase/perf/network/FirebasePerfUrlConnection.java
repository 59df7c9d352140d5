// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection (firebase-perf 22.0.5,
// the only version served, does not resolve with Maven). The real class wraps a connection to time
// it; this stand-in hands the connection back as it is.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}

// Stand-in for com.google.firebase:firebase-perf (22.0.5 is the only version served and its
// dependency tree does not resolve).
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();
    private boolean collectionEnabled = true;

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public boolean isPerformanceCollectionEnabled() {
        return collectionEnabled;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public Trace newTrace(String name) {
        return new Trace(name);
    }
}

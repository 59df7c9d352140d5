// Stand-in for com.microblink.metadata.glare.GlareCallback: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.metadata.glare;

public interface GlareCallback {
    void onGlare(boolean glareDetected);
}

// Stand-in for com.microblink.entities.settings.GlareDetectorOptions: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.settings;

public interface GlareDetectorOptions {
    void setDetectGlare(boolean detectGlare);
    boolean shouldDetectGlare();
}

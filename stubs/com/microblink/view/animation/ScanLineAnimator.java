// Stand-in for com.microblink.view.animation.ScanLineAnimator: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.view.animation;

public interface ScanLineAnimator {
    void onScanPause();
    void onScanResume();
    void onScanStart();
}

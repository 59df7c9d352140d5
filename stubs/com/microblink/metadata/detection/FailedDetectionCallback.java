// Stand-in for com.microblink.metadata.detection.FailedDetectionCallback: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.metadata.detection;

public interface FailedDetectionCallback {
    void onDetectionFailed();
}

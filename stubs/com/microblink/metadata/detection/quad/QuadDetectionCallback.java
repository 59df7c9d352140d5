// Stand-in for com.microblink.metadata.detection.quad.QuadDetectionCallback: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.metadata.detection.quad;

public interface QuadDetectionCallback {
    void onQuadDetection(DisplayableQuadDetection detection);
}

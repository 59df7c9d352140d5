// Stand-in for com.microblink.metadata.MetadataCallbacks: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.metadata;

import com.microblink.metadata.detection.FailedDetectionCallback;
import com.microblink.metadata.detection.quad.QuadDetectionCallback;
import com.microblink.metadata.glare.GlareCallback;
import com.microblink.metadata.recognition.FirstSideRecognitionCallback;

public class MetadataCallbacks {
    public QuadDetectionCallback quadDetectionCallback;
    public FailedDetectionCallback failedDetectionCallback;
    public GlareCallback glareCallback;
    public FirstSideRecognitionCallback firstSideRecognitionCallback;

    public void setQuadDetectionCallback(QuadDetectionCallback callback) { quadDetectionCallback = callback; }
    public void setFailedDetectionCallback(FailedDetectionCallback callback) { failedDetectionCallback = callback; }
    public void setGlareCallback(GlareCallback callback) { glareCallback = callback; }
    public void setFirstSideRecognitionCallback(FirstSideRecognitionCallback callback) { firstSideRecognitionCallback = callback; }
}

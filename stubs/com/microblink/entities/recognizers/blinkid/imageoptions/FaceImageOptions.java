// Stand-in for com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkid.imageoptions;

public interface FaceImageOptions {
    void setReturnFaceImage(boolean returnFaceImage);
    boolean shouldReturnFaceImage();
}

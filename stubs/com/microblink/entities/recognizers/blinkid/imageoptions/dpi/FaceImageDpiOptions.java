// Stand-in for com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FaceImageDpiOptions: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkid.imageoptions.dpi;

public interface FaceImageDpiOptions {
    void setFaceImageDpi(int dpi);
    int getFaceImageDpi();
}

// Stand-in for com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkid.imageoptions.encode;

public interface EncodeFaceImageOptions {
    void setEncodeFaceImage(boolean encodeFaceImage);
    boolean shouldEncodeFaceImage();
}

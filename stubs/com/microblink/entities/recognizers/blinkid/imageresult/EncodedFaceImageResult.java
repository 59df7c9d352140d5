// Stand-in for com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkid.imageresult;

public interface EncodedFaceImageResult {
    byte[] getEncodedFaceImage();
}

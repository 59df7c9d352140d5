// Stand-in for com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeSignatureImageOptions: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkid.imageoptions.encode;

public interface EncodeSignatureImageOptions {
    void setEncodeSignatureImage(boolean encodeSignatureImage);
    boolean shouldEncodeSignatureImage();
}

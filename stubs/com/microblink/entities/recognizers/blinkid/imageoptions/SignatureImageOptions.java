// Stand-in for com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkid.imageoptions;

public interface SignatureImageOptions {
    void setReturnSignatureImage(boolean returnSignatureImage);
    boolean shouldReturnSignatureImage();
}

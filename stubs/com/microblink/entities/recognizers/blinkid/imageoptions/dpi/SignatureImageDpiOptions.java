// Stand-in for com.microblink.entities.recognizers.blinkid.imageoptions.dpi.SignatureImageDpiOptions: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkid.imageoptions.dpi;

public interface SignatureImageDpiOptions {
    void setSignatureImageDpi(int dpi);
    int getSignatureImageDpi();
}

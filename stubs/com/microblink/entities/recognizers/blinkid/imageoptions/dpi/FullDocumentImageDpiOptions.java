// Stand-in for com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkid.imageoptions.dpi;

public interface FullDocumentImageDpiOptions {
    void setFullDocumentImageDpi(int dpi);
    int getFullDocumentImageDpi();
}

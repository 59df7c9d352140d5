// Stand-in for com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkid.imageoptions;

public interface FullDocumentImageOptions {
    void setReturnFullDocumentImage(boolean returnFullDocumentImage);
    boolean shouldReturnFullDocumentImage();
}

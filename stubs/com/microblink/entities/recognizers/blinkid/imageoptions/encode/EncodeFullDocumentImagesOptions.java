// Stand-in for com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkid.imageoptions.encode;

public interface EncodeFullDocumentImagesOptions {
    void setEncodeFullDocumentImage(boolean encodeFullDocumentImage);
    boolean shouldEncodeFullDocumentImage();
}

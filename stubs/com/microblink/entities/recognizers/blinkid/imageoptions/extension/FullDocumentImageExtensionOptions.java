// Stand-in for com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkid.imageoptions.extension;

public interface FullDocumentImageExtensionOptions {
    void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors);
    ImageExtensionFactors getFullDocumentImageExtensionFactors();
}

// Stand-in for com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkid.imageresult;

import com.microblink.image.Image;

public interface CombinedFullDocumentImageResult {
    Image getFullDocumentFrontImage();
    Image getFullDocumentBackImage();
}

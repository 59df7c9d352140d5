// Stand-in for com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkid.imageresult;

import com.microblink.image.Image;

public interface FaceImageResult {
    Image getFaceImage();
}

// Stand-in for com.microblink.entities.processors.imageReturn.ImageReturnProcessor: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.processors.imageReturn;

import com.microblink.image.Image;

/** Returns the dewarped image of its location; holds what is set on its result. */
public class ImageReturnProcessor {
    private final Result result = new Result();

    public Result getResult() { return result; }

    public static final class Result {
        public Image rawImage;

        public Image getRawImage() { return rawImage; }
    }
}

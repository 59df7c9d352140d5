// Stand-in for com.microblink.image.Image: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.image;

import android.graphics.Bitmap;

import com.microblink.hardware.orientation.Orientation;

/** An image the engine hands back: here a bitmap and its orientation. */
public class Image {
    private final Bitmap bitmap;
    private final Orientation orientation;

    public Image(Bitmap bitmap, Orientation orientation) {
        this.bitmap = bitmap;
        this.orientation = orientation;
    }

    public Bitmap convertToBitmap() { return bitmap; }

    public Orientation getImageOrientation() { return orientation; }

    @Override
    public Image clone() { return new Image(bitmap, orientation); }
}

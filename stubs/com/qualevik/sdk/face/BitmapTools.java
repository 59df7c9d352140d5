// Stand-in for com.qualevik.sdk.face.BitmapTools: the face SDK (com.qualevik.sdk.face, not served), with only the members the app calls.
package com.qualevik.sdk.face;

import android.graphics.Bitmap;
import android.graphics.Rect;

public final class BitmapTools {
    private BitmapTools() { }

    /** The part of the bitmap inside rect, clipped to the bitmap. */
    public static Bitmap crop(Bitmap bitmap, Rect rect) {
        Rect r = new Rect(rect);
        if (!r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) return null;
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    public static Bitmap rotate(Bitmap bitmap, float degrees, boolean recycle) {
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (recycle && rotated != bitmap) bitmap.recycle();
        return rotated;
    }
}

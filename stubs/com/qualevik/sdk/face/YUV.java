// Stand-in for com.qualevik.sdk.face.YUV: the face SDK (com.qualevik.sdk.face, not served), with only the members the app calls.
package com.qualevik.sdk.face;

import android.graphics.Bitmap;

/** One camera frame (NV21) with its size. */
public class YUV {
    public final byte[] data;
    public final int width;
    public final int height;

    public YUV(byte[] data, int width, int height) { this.data = data; this.width = width; this.height = height; }

    /** A frame of the bitmap's size (the conversion is native; the stand-in's frame is blank). */
    public YUV(Bitmap bitmap) { this(new byte[bitmap.getWidth() * bitmap.getHeight() * 3 / 2], bitmap.getWidth(), bitmap.getHeight()); }

    public byte[] getData() { return data; }

    public boolean isEmpty() { return data == null || data.length == 0; }

    public Bitmap toBitmap() { return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); }
}

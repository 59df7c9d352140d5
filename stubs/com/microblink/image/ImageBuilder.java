// Stand-in for com.microblink.image.ImageBuilder: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.image;

public final class ImageBuilder {
    private ImageBuilder() { }

    /** Images live in the native engine; the stand-in has none to wrap. */
    public static Image buildImageFromNativeContext(long nativeContext, boolean owned, Object owner) {
        return null;
    }
}

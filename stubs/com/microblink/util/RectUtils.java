// Stand-in for com.microblink.util.RectUtils: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.util;

import android.graphics.RectF;

public final class RectUtils {
    private RectUtils() { }

    /** A rectangle relative to a frame: inside [0, 1] on both axes. */
    public static void validateRect(RectF rect) {
        if (rect.left < 0 || rect.top < 0 || rect.right > 1 || rect.bottom > 1 || rect.left > rect.right || rect.top > rect.bottom) {
            throw new IllegalArgumentException("Rectangle must be relative and inside [0, 1]: " + rect);
        }
    }
}

// Stand-in for com.microblink.blinkid.secured.ScanFrame: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.blinkid.secured;

import android.graphics.RectF;

import com.microblink.hardware.orientation.Orientation;

/** A camera frame handed to the engine. */
public interface ScanFrame {
    void reset();
    void release();
    void setOrientation(Orientation orientation);
    long getNativeContext();
    void setRect(RectF rect);
    long getTimestamp();
}

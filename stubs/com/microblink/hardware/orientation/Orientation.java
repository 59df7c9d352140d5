// Stand-in for com.microblink.hardware.orientation.Orientation: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.hardware.orientation;

public enum Orientation {
    ORIENTATION_PORTRAIT,
    ORIENTATION_LANDSCAPE_RIGHT,
    ORIENTATION_PORTRAIT_UPSIDE,
    ORIENTATION_LANDSCAPE_LEFT,
    ORIENTATION_UNKNOWN;

    public int intValue() { return ordinal(); }
}

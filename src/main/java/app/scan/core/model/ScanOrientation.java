/*
 * Translates the camera library's orientation into a ScanOrientation by checking the three
 * non-portrait values one at a time.
 */
package app.scan.core.model;

import com.microblink.hardware.orientation.Orientation;

/**
 * Device orientation reported to a scan listener. OrientationTracker relies on the order 0..3.
 */
public enum ScanOrientation {
    DMDS_ORIENTATION_PORTRAIT,
    DMDS_ORIENTATION_LANDSCAPE_LEFT,
    DMDS_ORIENTATION_PORTRAIT_UPSIDE,
    DMDS_ORIENTATION_LANDSCAPE_RIGHT;

    public static ScanOrientation fromOrientation(Orientation orientation) {
        if (orientation == Orientation.ORIENTATION_LANDSCAPE_LEFT) {
            return DMDS_ORIENTATION_LANDSCAPE_LEFT;
        } else if (orientation == Orientation.ORIENTATION_PORTRAIT_UPSIDE) {
            return DMDS_ORIENTATION_PORTRAIT_UPSIDE;
        } else if (orientation == Orientation.ORIENTATION_LANDSCAPE_RIGHT) {
            return DMDS_ORIENTATION_LANDSCAPE_RIGHT;
        }
        // Any other value, null included, falls back to portrait, so the method never returns
        // null.
        return DMDS_ORIENTATION_PORTRAIT;
    }
}

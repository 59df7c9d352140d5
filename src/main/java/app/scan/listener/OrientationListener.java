package app.scan.listener;

import app.scan.core.model.ScanOrientation;

import com.qualevik.dmds.views.DMDSScanView;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.view.OrientationAllowedListener;

/**
 * Listener informing about orientation changes of the device
 */
public class OrientationListener implements OrientationAllowedListener {
    /**
     * Reference to parent scanning view
     */
    public final DMDSScanView view;

    /**
     * Constructs from parent
     *
     * @param view scanning view
     */
    public OrientationListener(DMDSScanView view) {
        this.view = view;
    }

    /**
     * Check if the new, just detected orientation is allowed
     * @param newOrientation the new orientation which we want to check if it's allowed
     * @return true if given orientation is allowed, otherwise false
     */
    @Override
    public boolean isOrientationAllowed(Orientation newOrientation) {
        // Upside-down portrait is always refused.
        if (newOrientation == Orientation.ORIENTATION_PORTRAIT_UPSIDE) {
            return false;
        }
        // With a custom listener, rotation is always refused; the listener is only told when the
        // screen orientation class changes.
        if (view.customListener != null) {
            ScanOrientation screenOldOrientation = ScanOrientation.fromOrientation(view.recognizerView.getCurrentOrientation());
            ScanOrientation screenNewOrientation = ScanOrientation.fromOrientation(newOrientation);

            if (screenOldOrientation != screenNewOrientation) {
                view.customListener.onQuadUpdated(screenOldOrientation, screenNewOrientation);
            }
            return false;
        }
        return true;
    }
}

package app.scan.listener;

import app.scan.core.model.ScanOrientation;

import com.qualevik.dmds.views.DMDSScanView;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.view.OnSizeChangedListener;

/**
 * Listener for window size changes
 */
public class SizeChangeListener implements OnSizeChangedListener {
    /**
     * Reference to parent scanning view
     */
    public final DMDSScanView view;

    /**
     * Constructed from parent
     * @param view scanning view
     */
    public SizeChangeListener(DMDSScanView view) {
        this.view = view;
    }

    /**
     * Handles window size change
     * @param w new width
     * @param h new height
     */
    @Override
    public void onSizeChanged(int w, int h) {
        // camera view has not been initialized
        if (view.recognizerView == null || view.orientation == null || view.orientation == Orientation.ORIENTATION_UNKNOWN) {
            return;
        }

        if (view.customListener != null) {
            ScanOrientation newOrientation = ScanOrientation.fromOrientation(view.recognizerView.getCurrentOrientation());
            view.customListener.onOrientationChanged(newOrientation);
        }

        // Scanning is paused around the layout update and resumed only if results are still
        // undelivered and a timeout is pending.
        if (!view.resultsDelivered) {
            view.pauseScanning();
        }
        view.overlayView.updateLayout(w, h, view.settings.multiPage);
        if (!view.resultsDelivered && view.timeoutPending) {
            view.recognizerView.resumeScanning(true);
        }
    }
}

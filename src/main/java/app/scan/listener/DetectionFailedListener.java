package app.scan.listener;

import android.view.View;

import com.qualevik.dmds.views.DMDSScanView;
import com.microblink.metadata.detection.FailedDetectionCallback;

/*
 * Listener for invalid documents
 */
public class DetectionFailedListener implements FailedDetectionCallback {
    /**
     * Reference to parent DMDSScanView
     */
    public final DMDSScanView view;

    /**
     * Constructed from parent
     * @param view scanning view
     */
    public DetectionFailedListener(DMDSScanView view) {
        super();
        this.view = view;
    }

    /**
     * Callback called when no document was detected
     */
    @Override
    public void onDetectionFailed() {
        // Posted to the UI handler because the overlay must be changed on the UI thread.
        view.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                view.overlayView.setDetectionVisible(View.INVISIBLE);
            }
        });
    }
}

package app.scan.listener;

import android.view.View;

import com.qualevik.dmds.views.DMDSScanView;
import com.microblink.metadata.detection.quad.DisplayableQuadDetection;
import com.microblink.metadata.detection.quad.QuadDetectionCallback;
import com.microblink.view.recognition.DetectionStatus;

import app.scan.result.DmdsError;

/**
 * Listener for detected document quadrangles
 */
public class QuadDetectionListener implements QuadDetectionCallback {
    /**
     * Reference to view
     */
    public final DMDSScanView view;

    /**
     * Constructed from parent view
     * @param view scanning view
     */
    public QuadDetectionListener(DMDSScanView view) {
        super();
        this.view = view;
    }

    /**
     * Callback for detected document quadrangle
     * Passes the detection status to the view and applies successful detections
     * @param detection quadrangle detection
     */
    @Override
    public void onQuadDetection(final DisplayableQuadDetection detection) {
        // Detection callbacks arrive off the UI thread, so UI work is posted to the UI handler.
        view.uiHandler.post(new Runnable() {
            @Override
            public void run() {

                DMDSScanView.handleDetectionStatus(view, detection.getDetectionStatus());
                // An empty display location hides the detection whatever its status.
                if (!detection.getDisplayLocation().isEmpty()) {
                    if (detection.getDetectionStatus() == DetectionStatus.SUCCESS) {
                        // Once a document is located, a "not found" error is downgraded to "not
                        // recognized".
                        if (view.errorCode == DmdsError.ErrorCode.DMDSErrorCodeDocumentNotFound) {
                            view.errorCode = DmdsError.ErrorCode.DMDSErrorCodeDocumentNotRecognized;
                        }
                        DMDSScanView.applyDetection(view, detection);
                    } else {
                        view.overlayView.setDetectionVisible(View.INVISIBLE);
                    }
                } else {
                    view.overlayView.setDetectionVisible(View.INVISIBLE);
                }
            }
        });
    }
}

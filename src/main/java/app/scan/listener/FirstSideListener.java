package app.scan.listener;

import app.resources.StringResources;
import scan.model.CaptureMode;
import app.scan.pipeline.QuadrangleListener;

import com.qualevik.dmds.views.DMDSScanView;
import com.microblink.metadata.recognition.FirstSideRecognitionCallback;

/**
 * Listener of document first side processing
 */
public class FirstSideListener implements FirstSideRecognitionCallback {
    /**
     * Reference to parent scanning view
     */
    public final DMDSScanView view;

    /**
     * Constructed from parent view
     * @param view scanning view
     */
    public FirstSideListener(DMDSScanView view) {
        super();
        this.view = view;
    }

    /**
     * Callback triggered after first side processing
     */
    @Override
    public void onFirstSideRecognitionFinished() {
        ((QuadrangleListener) view.recognizerConfig).onQuadrangle(view.lastQuad);
        // The timeout is restarted so the back side gets its own full timeout.
        view.cancelTimeout();

        // Default mode shows the back-side prompt; other modes tell a custom listener that
        // scanning stopped.
        if (view.scanMode == CaptureMode.DEFAULT) {
            view.overlayView.showMessageIfNotEmpty(view.overlayView.scanView.getContext().getString(StringResources.back_scanning_msg));
        } else {
            if (view.customListener != null) {
                view.customListener.onScanStopped();
            }
        }
        view.startTimeout();
    }
}

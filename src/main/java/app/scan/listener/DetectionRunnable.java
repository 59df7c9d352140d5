package app.scan.listener;

import scan.model.CaptureMode;
import scan.model.ScanResult;

import com.qualevik.dmds.views.DMDSScanView;

/**
 * Runnable for processing successfully detected documents
 */
public class DetectionRunnable implements Runnable {
    /**
     * Reference to parent scanning view
     */
    public final DMDSScanView view;
    /**
     * Scanning result
     */
    public final ScanResult result;

    /**
     * Constructed from single scanning result
     * @param view scanning view
     * @param result result
     */
    public DetectionRunnable(DMDSScanView view, ScanResult result) {
        this.view = view;
        this.result = result;
    }

    @Override
    public void run() {
        // Default mode delivers a final result, while other modes report it as progress.
        if (view.scanMode == CaptureMode.DEFAULT) {
            if (view.resultListener != null) {
                view.resultListener.onRecognized(result);
            }
        } else {
            if (view.customListener != null) {
                view.customListener.onProgressChanged(result);
            }
        }
    }
}

package app.scan.listener;

import com.qualevik.dmds.views.DMDSScanView;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.view.recognition.ScanResultListener;

import app.scan.result.DmdsError;

/**
 * Callback for scan results with styled user interface
 */
public class ScanResultAdapter implements ScanResultListener {
    /**
     * Reference to parent scanning view
     */
    public final DMDSScanView view;

    /**
     * Constructed from parent
     * @param view scanning view
     */
    public ScanResultAdapter(DMDSScanView view) {
        this.view = view;
    }

    /**
     * Triggered after scanning has ended
     * @param recognitionSuccessType recognition success type
     */
    @Override
    public void onScanningDone(RecognitionSuccessType recognitionSuccessType) {
        // The success type is ignored; every completion is handled the same way.
        DMDSScanView.onRecognitionResult(view);
    }

    @Override
    public void onUnrecoverableError(Throwable throwable) {
        view.notifyError(new DmdsError(throwable.getLocalizedMessage(), DmdsError.ErrorCode.DMDSErrorCodeScanningLibraryError), null);
    }
}

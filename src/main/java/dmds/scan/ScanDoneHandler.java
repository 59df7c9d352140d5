/*
 * Passes the end of a recognition pass to ScanSession.handleScanDone for its owner session;
 * handleScanDone uses a new instance for the second pass on the saved frame.
 */
package dmds.scan;

import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.view.recognition.ScanResultListener;

public class ScanDoneHandler implements ScanResultListener {

    public final ScanSession owner;

    public ScanDoneHandler(ScanSession owner) {
        this.owner = owner;
    }

    @Override
    public void onUnrecoverableError(Throwable throwable) {
    }

    @Override
    public void onScanningDone(RecognitionSuccessType recognitionSuccessType) {
        // The success type is ignored; handleScanDone relies on buildResult() alone to decide
        // whether anything was read.
        ScanSession.handleScanDone(owner);
    }
}

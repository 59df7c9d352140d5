/*
 * Behaves like ScanDoneHandler: scan completion goes to ScanSession.handleScanDone for the owner
 * session, and the success type and unrecoverable errors are not acted on.
 */
package dmds.scan;

import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.view.recognition.ScanResultListener;

public class ScanDoneTracker implements ScanResultListener {

    public final ScanSession owner;

    public ScanDoneTracker(ScanSession owner) {
        this.owner = owner;
    }

    @Override
    public void onUnrecoverableError(Throwable throwable) {

    }

    @Override
    public void onScanningDone(RecognitionSuccessType recognitionSuccessType) {
        ScanSession.handleScanDone(owner);
    }
}

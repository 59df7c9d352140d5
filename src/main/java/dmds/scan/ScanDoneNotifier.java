/*
 * Behaves like ScanDoneHandler: scan completion, whatever its success type, goes to
 * ScanSession.handleScanDone for the owner session.
 */
package dmds.scan;

import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.view.recognition.ScanResultListener;

public class ScanDoneNotifier implements ScanResultListener {

    public final ScanSession owner;

    public ScanDoneNotifier(ScanSession owner) {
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

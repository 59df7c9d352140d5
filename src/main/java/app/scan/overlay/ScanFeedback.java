package app.scan.overlay;

import app.scan.result.DmdsError;
import scan.model.ScanResult;

/**
 * Receives the outcome of a recognition pass.
 */
public interface ScanFeedback {
    void onRecognized(ScanResult result);

    void onRecognitionFailed(DmdsError error, ScanResult result);
}

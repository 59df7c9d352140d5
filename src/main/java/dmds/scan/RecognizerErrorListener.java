/*
 * Reports a direct-API recognizer error to the session's listener as an unknown initialisation
 * failure with no result, then clears the scanning flag.
 */
package dmds.scan;

import app.scan.listener.RecognitionCallback;
import app.scan.result.DmdsError;

import com.microblink.directApi.DirectApiErrorListener;

public class RecognizerErrorListener implements DirectApiErrorListener {

    public final ScanSession scanner;

    public RecognizerErrorListener(ScanSession scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onRecognizerError(Throwable throwable) {
        throwable.getMessage();
        ((RecognitionCallback) scanner.listener).onRecognitionFailed(scanner.createError("Scan failed", DmdsError.ErrorCode.DMDSErrorCodeUnknownInitialisationError), null);
        // Unlike notifyError, this path calls the listener on the calling thread and leaves
        // result, frame and firstPassStarted untouched.
        scanner.scanning = false;
    }
}

/*
 * ScanSession.deliverResult posts this to the main-thread handler. The result is captured before
 * the session resets, but session.listener is read only when run() executes, so a listener cleared
 * after posting receives nothing.
 */
package dmds.scan;

import app.scan.listener.RecognitionCallback;
import scan.model.ScanResult;

public class ResultDeliveryRunnable implements Runnable {

    public final ScanSession session;
    public final ScanResult result;

    public ResultDeliveryRunnable(ScanSession session, ScanResult result) {
        this.session = session;
        this.result = result;
    }

    @Override
    public void run() {
        if (session.listener != null) {
            ((RecognitionCallback) session.listener).onRecognized(result);
        }
    }
}

package app.scan.listener;

import scan.model.ScanResult;
import app.scan.overlay.ScanFeedback;
import app.scan.result.DmdsError;
import app.scan.result.ScanResults;
import dmds.scan.ScanSession;

import com.qualevik.dmds.views.DMDSScanView;

import java.util.Map;

/**
 * Callback for recognized document data
 */
public class RecognitionCallback implements ScanFeedback {
    /**
     * Reference to owner view
     */
    public final DMDSScanView view;
    /**
     * Owning scanning session
     */
    public final ScanSession session;

    /**
     * Constructed from view
     *
     * @param view parent
     * @param session owning scanning session
     */
    public RecognitionCallback(DMDSScanView view, ScanSession session) {
        this.view = view;
        this.session = session;
    }

    /**
     * Callback after successful scanning
     *
     * @param result scanning result containing barcode data
     */
    @Override
    public void onRecognized(ScanResult result) {
        Map<String, String> fields = ScanResults.parseBarcodeData(result);
        // Unparsable barcode data clears resultHandled and starts another recognition; if that
        // cannot start, scanning resumes.
        if (fields == null) {
            view.resultHandled = false;
            if (!DMDSScanView.runSecondaryRecognition(view, session)) {
                view.resumeScanning(true);
            }
        } else {
            // Parsed fields replace the shared current result's document fields.
            DMDSScanView.currentResult.result.document.textExtracted = fields;
            view.launchPreview();
        }
    }

    /**
     * This callback is called after failed scanning
     *
     * @param errorCode   error code
     * @param errorResult scanning result
     */
    @Override
    public void onRecognitionFailed(DmdsError errorCode, ScanResult errorResult) {
        view.resultHandled = false;
        if (!DMDSScanView.runSecondaryRecognition(view, session)) {
            // Once no further recognition can start, the preview is shown anyway when images are
            // saved.
            if (view.settings.saveImages) {
                view.launchPreview();
            } else {
                view.resumeScanning(true);
            }
        }
    }
}

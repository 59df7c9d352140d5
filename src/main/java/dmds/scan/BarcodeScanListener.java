/*
 * Handles the end of the CODE39 barcode pass that ScanSession.handleScanDone runs on the top third
 * of the front image, then passes the session on to verifyFace or notifyError.
 */
package dmds.scan;

import app.scan.result.DmdsError;
import app.scan.result.ScanResults;

import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.view.recognition.ScanResultListener;

import java.util.Map;

public class BarcodeScanListener implements ScanResultListener {

    public final ScanSession scanner;

    public BarcodeScanListener(ScanSession scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onUnrecoverableError(Throwable throwable) {

    }

    @Override
    public void onScanningDone(RecognitionSuccessType recognitionSuccessType) {
        // No barcode was read here. saveImages decides whether the session keeps its document
        // result and continues, or fails as document-not-found with the current result attached.
        if (scanner.recognizerSetup.buildResult() == null) {
            if (scanner.options.saveImages) {
                scanner.verifyFace();
            } else {
                scanner.notifyError(DmdsError.create(scanner.context.get(), DmdsError.ErrorCode.DMDSErrorCodeDocumentNotFound), scanner.result.result);
            }
        } else {
            // The parsed map replaces, rather than merges into, any textExtracted map left by the
            // document passes.
            Map<String, String> barcodeValue = ScanResults.parseBarcodeData(scanner.recognizerSetup.buildResult().result);
            scanner.result.result.document.textExtracted = barcodeValue;
            scanner.verifyFace();
        }
    }
}

/*
 * Runs a lone PDF417 recognizer, with no success-frame grabber, and maps a valid result through
 * ScanResults.mapPdf417Result into the document's text fields. createBundle must run before
 * buildResult, which reads the recognizer and settings it stores. No images are attached, and
 * FrameResult receives null, so orientation stays portrait.
 */
package app.scan.recognizers;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkbarcode.pdf417.Pdf417Recognizer;

import java.util.Map;

import app.scan.pipeline.FrameResult;
import app.scan.pipeline.ScanProcessor;
import app.scan.result.ScanResults;
import app.util.ConfigUtils;
import scan.model.DocumentResult;
import scan.model.ScanConfig;
import scan.model.ScanResult;

public class Pdf417Processor implements ScanProcessor {

    public Pdf417Recognizer pdf417Recognizer;

    public ScanConfig scanSettings;

    @Override
    public RecognizerBundle createBundle(ScanConfig scanSettings) {
        this.scanSettings = scanSettings;

        pdf417Recognizer = new Pdf417Recognizer();

        return new RecognizerBundle(pdf417Recognizer);
    }

    @Override
    public FrameResult buildResult() {
        // A result that is not Valid returns null, the ScanProcessor sign that nothing was
        // recognized.
        Recognizer.Result result = pdf417Recognizer.getResult();

        if (result.getResultState() != Recognizer.Result.State.Valid) {
            return null;
        }

        DocumentResult documentResult = new DocumentResult();
        documentResult.documentType = ConfigUtils.resolveDocumentType(scanSettings);

        Map<String, String> results = ScanResults.mapPdf417Result(pdf417Recognizer.getResult());

        ScanResult scanResult = new ScanResult();
        documentResult.textExtracted = results;

        scanResult.document = documentResult;
        return new FrameResult(scanResult, null);
    }

}

/*
 * Reads the front of an old Cyprus identity card and maps a valid reading into a FrameResult.
 * createBundle configures the recognizer from the ScanConfig, wraps it in a success-frame grabber
 * and stores config, recognizer and grabber in fields that buildResult reads, so the two calls
 * must come in that order. Identity card number, document number, given names and surname are
 * copied as plain strings; no date fields are read here.
 */
package app.scan.recognizers;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.cyprus.CyprusOldIdFrontRecognizer;
import com.microblink.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.image.Image;

import java.util.HashMap;

import app.scan.pipeline.FrameResult;
import app.scan.pipeline.ScanProcessor;
import app.scan.result.ScanResults;
import scan.model.DocumentResult;
import scan.model.ScanConfig;
import scan.model.ScanResult;
import app.util.ConfigUtils;

/** Pipeline for Cyprus Old Id Front documents. */
public class CyprusOldIdFrontPipeline implements ScanProcessor {
    /**
     * Kept for the document-type lookup in buildResult.
     */
    public ScanConfig settings;

    public CyprusOldIdFrontRecognizer recognizer;
    public SuccessFrameGrabberRecognizer successFrameGrabber;

    @Override
    public RecognizerBundle createBundle(ScanConfig config) {
        settings = config;
        recognizer = new CyprusOldIdFrontRecognizer();
        // DPI of the cropped image is set from targetWidth, glare detection from detectText.
        recognizer.setFullDocumentImageDpi(settings.targetWidth);
        recognizer.setDetectGlare(settings.detectText);

        ScanResults.applyImageOptions(settings, recognizer);

        // Only the grabber goes in the bundle; the recognizer is still reached through its field.
        successFrameGrabber = new SuccessFrameGrabberRecognizer(recognizer);

        return new RecognizerBundle(successFrameGrabber);
    }

    @Override
    public FrameResult buildResult() {
        CyprusOldIdFrontRecognizer.Result scanResult = recognizer.getResult();
        // Any state other than Valid returns null.
        if (scanResult.getResultState() != Recognizer.Result.State.Valid) {
            return null;
        }

        DocumentResult result = new DocumentResult();
        result.documentType = ConfigUtils.resolveDocumentType(settings);

        com.microblink.image.Image frame = successFrameGrabber.getResult().getSuccessFrame();
        if (frame != null) result.backImage = frame.convertToBitmap();

        Image documentImage = scanResult.getFullDocumentImage();
        // Each image is converted only when present, so either one may be left unset in the
        // result.
        if (documentImage != null) result.frontImage = documentImage.convertToBitmap();

        // Four fixed labels, each mapped to the matching recognizer value.
        HashMap<String, String> fields = new HashMap<>();
        fields.put("Identity Card Number", scanResult.getIdNumber());
        fields.put("Document Number", scanResult.getDocumentNumber());
        fields.put("Given Names", scanResult.getName());
        fields.put("Surname", scanResult.getSurname());
        result.textExtracted = fields;

        ScanResult json = new ScanResult();
        json.document = result;
        return new FrameResult(json, frame);
    }
}

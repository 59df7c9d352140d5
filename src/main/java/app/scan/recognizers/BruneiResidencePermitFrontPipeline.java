/*
 * Reads a Brunei residence permit front side and turns a valid reading into a FrameResult.
 * createBundle configures the recognizer from the ScanConfig, wraps it in a success-frame grabber
 * and keeps config, recognizer and grabber in fields. buildResult depends on that state, so it
 * only works after createBundle has run on the same instance. The result holds the grabbed frame
 * as backImage, the cropped document as frontImage, and five labelled text fields, one of them a
 * formatted birth date.
 */
package app.scan.recognizers;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.brunei.BruneiResidencePermitFrontRecognizer;
import com.microblink.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.image.Image;

import java.util.HashMap;

import app.scan.pipeline.FrameResult;
import app.scan.pipeline.ScanProcessor;
import app.scan.result.ScanResults;
import app.scan.result.ScanUtils;
import scan.model.DocumentResult;
import scan.model.ScanConfig;
import scan.model.ScanResult;
import app.util.ConfigUtils;

/** Pipeline for Brunei Residence Permit Front documents. */
public class BruneiResidencePermitFrontPipeline implements ScanProcessor {
    /**
     * Stored by createBundle and read again in buildResult to resolve the document type.
     */
    public ScanConfig settings;

    public BruneiResidencePermitFrontRecognizer recognizer;
    public SuccessFrameGrabberRecognizer successFrameGrabber;

    @Override
    public RecognizerBundle createBundle(ScanConfig config) {
        settings = config;
        recognizer = new BruneiResidencePermitFrontRecognizer();
        // DPI for the cropped image comes from targetWidth, and glare detection is switched by
        // detectText.
        recognizer.setFullDocumentImageDpi(settings.targetWidth);
        recognizer.setDetectGlare(settings.detectText);

        ScanResults.applyImageOptions(settings, recognizer);

        // The grabber wraps the recognizer and is the only entry in the bundle.
        successFrameGrabber = new SuccessFrameGrabberRecognizer(recognizer);

        return new RecognizerBundle(successFrameGrabber);
    }

    @Override
    public FrameResult buildResult() {
        BruneiResidencePermitFrontRecognizer.Result scanResult = recognizer.getResult();
        // Non-Valid states return null rather than a result with empty fields.
        if (scanResult.getResultState() != Recognizer.Result.State.Valid) {
            return null;
        }

        DocumentResult result = new DocumentResult();
        result.documentType = ConfigUtils.resolveDocumentType(settings);

        // The success frame is stored as backImage even on this front-side pipeline, and is also
        // passed on in the FrameResult.
        com.microblink.image.Image frame = successFrameGrabber.getResult().getSuccessFrame();
        if (frame != null) result.backImage = frame.convertToBitmap();

        Image documentImage = scanResult.getFullDocumentImage();
        if (documentImage != null) result.frontImage = documentImage.convertToBitmap();

        // Keys are fixed display labels; values are taken from the recognizer result as they come.
        HashMap<String, String> fields = new HashMap<>();
        fields.put("Document Number", scanResult.getDocumentNumber());
        fields.put("Sex", scanResult.getSex());
        fields.put("Surname And Given Names", scanResult.getFullName());
        fields.put("Place Of Birth", scanResult.getPlaceOfBirth());
        fields.put("Date Of Birth", ScanUtils.formatDate(scanResult.getDateOfBirth().getDate()));
        result.textExtracted = fields;

        ScanResult json = new ScanResult();
        json.document = result;
        return new FrameResult(json, frame);
    }
}

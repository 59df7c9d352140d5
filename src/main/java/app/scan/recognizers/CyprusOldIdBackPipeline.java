/*
 * Reads the back of an old Cyprus identity card and maps a valid reading into a FrameResult.
 * createBundle sets up the recognizer from the ScanConfig and wraps it in a success-frame grabber,
 * keeping config, recognizer and grabber as fields for buildResult, which therefore needs
 * createBundle to have run first. The extracted map holds birth date, expiry date and sex, with
 * both dates passed through ScanUtils.formatDate.
 */
package app.scan.recognizers;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.cyprus.CyprusOldIdBackRecognizer;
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

/** Pipeline for Cyprus Old Id Back documents. */
public class CyprusOldIdBackPipeline implements ScanProcessor {
    /**
     * Read again in buildResult to resolve the document type.
     */
    public ScanConfig settings;

    public CyprusOldIdBackRecognizer recognizer;
    public SuccessFrameGrabberRecognizer successFrameGrabber;

    @Override
    public RecognizerBundle createBundle(ScanConfig config) {
        settings = config;
        recognizer = new CyprusOldIdBackRecognizer();
        // targetWidth feeds the full-document image DPI; detectText feeds glare detection.
        recognizer.setFullDocumentImageDpi(settings.targetWidth);
        recognizer.setDetectGlare(settings.detectText);

        ScanResults.applyImageOptions(settings, recognizer);

        // Wrapping lets buildResult read both the camera frame on which recognition succeeded and
        // the recognizer's own result.
        successFrameGrabber = new SuccessFrameGrabberRecognizer(recognizer);

        return new RecognizerBundle(successFrameGrabber);
    }

    @Override
    public FrameResult buildResult() {
        CyprusOldIdBackRecognizer.Result scanResult = recognizer.getResult();
        // Returns null unless the state is Valid.
        if (scanResult.getResultState() != Recognizer.Result.State.Valid) {
            return null;
        }

        DocumentResult result = new DocumentResult();
        result.documentType = ConfigUtils.resolveDocumentType(settings);

        // A null success frame leaves backImage unset but still yields a result.
        com.microblink.image.Image frame = successFrameGrabber.getResult().getSuccessFrame();
        if (frame != null) result.backImage = frame.convertToBitmap();

        Image documentImage = scanResult.getFullDocumentImage();
        if (documentImage != null) result.frontImage = documentImage.convertToBitmap();

        HashMap<String, String> fields = new HashMap<>();
        fields.put("Date Of Birth", ScanUtils.formatDate(scanResult.getDateOfBirth().getDate()));
        // The expiry key is labelled Date Of Expiry while the value comes from getExpiresOn.
        fields.put("Date Of Expiry", ScanUtils.formatDate(scanResult.getExpiresOn().getDate()));
        fields.put("Sex", scanResult.getSex());
        result.textExtracted = fields;

        ScanResult json = new ScanResult();
        json.document = result;
        return new FrameResult(json, frame);
    }
}

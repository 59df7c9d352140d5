/*
 * Reads a Brunei residence permit back side and turns a valid reading into a FrameResult.
 * createBundle builds the recognizer from the ScanConfig and wraps it in a success-frame grabber,
 * storing both and the config in fields. buildResult later reads those same fields, so it must be
 * called on the same instance after createBundle; called earlier, the recognizer field is still
 * null. Race, address, date of issue and the MRZ entries go into a string map, the grabbed camera
 * frame into backImage, and the cropped document into frontImage.
 */
package app.scan.recognizers;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.brunei.BruneiResidencePermitBackRecognizer;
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

/** Pipeline for Brunei Residence Permit Back documents. */
public class BruneiResidencePermitBackPipeline implements ScanProcessor {
    /**
     * Kept so buildResult resolves the document type from the config used to build the bundle.
     */
    public ScanConfig settings;

    public BruneiResidencePermitBackRecognizer recognizer;
    public SuccessFrameGrabberRecognizer successFrameGrabber;

    @Override
    public RecognizerBundle createBundle(ScanConfig config) {
        settings = config;
        recognizer = new BruneiResidencePermitBackRecognizer();
        // The config's targetWidth value is what sets the DPI of the cropped full-document image.
        recognizer.setFullDocumentImageDpi(settings.targetWidth);
        recognizer.setDetectGlare(settings.detectText);

        ScanResults.applyImageOptions(settings, recognizer);

        // Only the grabber is placed in the bundle; it wraps the recognizer, whose result stays
        // readable through the recognizer field.
        successFrameGrabber = new SuccessFrameGrabberRecognizer(recognizer);

        return new RecognizerBundle(successFrameGrabber);
    }

    @Override
    public FrameResult buildResult() {
        BruneiResidencePermitBackRecognizer.Result scanResult = recognizer.getResult();
        // Any state other than Valid gives null, so no partial result is built.
        if (scanResult.getResultState() != Recognizer.Result.State.Valid) {
            return null;
        }

        DocumentResult result = new DocumentResult();
        result.documentType = ConfigUtils.resolveDocumentType(settings);

        com.microblink.image.Image frame = successFrameGrabber.getResult().getSuccessFrame();
        if (frame != null) result.backImage = frame.convertToBitmap();

        Image documentImage = scanResult.getFullDocumentImage();
        if (documentImage != null) result.frontImage = documentImage.convertToBitmap();

        HashMap<String, String> fields = new HashMap<>();
        fields.put("Race", scanResult.getRace());
        fields.put("Address", scanResult.getAddress());
        fields.put("Date Of Issue", ScanUtils.formatDate(scanResult.getDateOfIssue().getDate()));
        // putAll runs after the three entries above, so an MRZ key with the same label replaces
        // that entry.
        fields.putAll(ScanResults.mapMrzResult(scanResult.getMrzResult()));
        result.textExtracted = fields;

        ScanResult json = new ScanResult();
        json.document = result;
        return new FrameResult(json, frame);
    }
}

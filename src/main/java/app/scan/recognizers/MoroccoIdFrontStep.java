/*
 * Configures an ID-front recognizer wrapped in a success-frame grabber, and once a read is valid
 * packs three things into a scan result: its cropped document image, the grabbed camera frame and
 * its text fields. createBundle stores the settings and both recognizers that buildResult later
 * reads, so it must be called first; each call builds new recognizers.
 */
package app.scan.recognizers;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.morocco.MoroccoIdFrontRecognizer;
import com.microblink.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.image.Image;

import app.scan.pipeline.FrameResult;
import app.scan.pipeline.ScanProcessor;
import app.scan.result.ScanResults;
import app.scan.result.ScanUtils;
import scan.model.DocumentResult;
import scan.model.ScanConfig;
import scan.model.ScanResult;
import app.util.ConfigUtils;

import java.util.HashMap;

public class MoroccoIdFrontStep implements ScanProcessor {

    public SuccessFrameGrabberRecognizer successFrameGrabber;
    public MoroccoIdFrontRecognizer frontRecognizer;
    public ScanConfig settings;

    @Override
    public RecognizerBundle createBundle(ScanConfig config) {
        this.settings = config;
        frontRecognizer = new MoroccoIdFrontRecognizer();
        // The configured targetWidth sets the full-document image DPI here, and detectText
        // likewise drives glare detection.
        frontRecognizer.setFullDocumentImageDpi(settings.targetWidth);
        frontRecognizer.setDetectGlare(settings.detectText);
        ScanResults.applyImageOptions(settings, frontRecognizer);
        // Only the grabber goes into the bundle; it runs the wrapped recognizer and keeps the
        // camera frame on which that recognizer succeeded.
        successFrameGrabber = new SuccessFrameGrabberRecognizer(frontRecognizer);

        return new RecognizerBundle(successFrameGrabber);
    }

    @Override
    public FrameResult buildResult() {
        MoroccoIdFrontRecognizer.Result frontResult = frontRecognizer.getResult();
        if (frontResult.getResultState() != Recognizer.Result.State.Valid) return null;

        DocumentResult doc = new DocumentResult();

        doc.documentType = ConfigUtils.resolveDocumentType(settings);

        // The grabber's whole camera frame is stored as backImage, while the recognizer's cropped
        // document image goes to frontImage below.
        SuccessFrameGrabberRecognizer.Result backResult = successFrameGrabber.getResult();
        Image backSuccessFrame = backResult.getSuccessFrame();
        if (backSuccessFrame != null) {
            doc.backImage = backSuccessFrame.convertToBitmap();
        }

        Image frontSuccessFrame = frontResult.getFullDocumentImage();
        if (frontSuccessFrame != null) {
            doc.frontImage = frontSuccessFrame.convertToBitmap();
        }

        HashMap<String, String> fields = new HashMap<>();
        fields.put("Document Number", frontResult.getDocumentNumber());
        fields.put("Given Names", frontResult.getName());
        fields.put("Surname", frontResult.getSurname());
        fields.put("Sex", frontResult.getSex());
        fields.put("Place Of Birth", frontResult.getPlaceOfBirth());
        // formatDate gives year-month-day text, or an empty string when the inner date is null.
        fields.put("Date Of Birth", ScanUtils.formatDate(frontResult.getDateOfBirth().getDate()));
        fields.put("Date Of Expiry", ScanUtils.formatDate(frontResult.getDateOfExpiry().getDate()));

        doc.textExtracted = fields;

        ScanResult scanResult = new ScanResult();
        scanResult.document = doc;

        return new FrameResult(scanResult, backSuccessFrame);
    }
}

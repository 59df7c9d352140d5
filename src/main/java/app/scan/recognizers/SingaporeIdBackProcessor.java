/*
 * Sets up a Singapore ID back-side recognizer wrapped in a success-frame grabber and, once it
 * yields a valid result, packs its images and four text fields into a FrameResult. createBundle
 * has to run first, since it stores the settings and creates both recognizer objects that
 * buildResult reads. The grabber is the only member of the bundle, but the wrapped recognizer's
 * result is still read directly. The success frame becomes backImage and sets the orientation, and
 * the cropped document image becomes frontImage.
 */
package app.scan.recognizers;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.singapore.SingaporeIdBackRecognizer;
import com.microblink.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.image.Image;

import java.util.HashMap;
import java.util.Map;

import app.scan.pipeline.FrameResult;
import app.scan.pipeline.ScanProcessor;
import app.scan.result.ScanResults;
import app.scan.result.ScanUtils;
import app.util.ConfigUtils;
import scan.model.DocumentResult;
import scan.model.ScanConfig;
import scan.model.ScanResult;

public class SingaporeIdBackProcessor implements ScanProcessor {

    public SingaporeIdBackRecognizer backRecognizer;

    public SuccessFrameGrabberRecognizer successFrameGrabber;

    public ScanConfig scanSettings;

    @Override
    public RecognizerBundle createBundle(ScanConfig scanSettings) {
        this.scanSettings = scanSettings;

        backRecognizer = new SingaporeIdBackRecognizer();

        backRecognizer.setFullDocumentImageDpi(scanSettings.targetWidth);
        backRecognizer.setDetectGlare(scanSettings.detectText);
        ScanResults.applyImageOptions(scanSettings, backRecognizer);

        successFrameGrabber = new SuccessFrameGrabberRecognizer(backRecognizer);

        return new RecognizerBundle(successFrameGrabber);
    }

    @Override
    public FrameResult buildResult() {
        SingaporeIdBackRecognizer.Result result = backRecognizer.getResult();

        // Anything but Valid returns null, so the frame counts as unrecognized.
        if (result.getResultState() != Recognizer.Result.State.Valid) {
            return null;
        }

        DocumentResult document = new DocumentResult();
        document.documentType = ConfigUtils.resolveDocumentType(scanSettings);

        Image successImageFull = successFrameGrabber.getResult().getSuccessFrame();

        if (successImageFull != null) {
            document.backImage = successImageFull.convertToBitmap();
        }

        Image originalImageFull = result.getFullDocumentImage();
        if (originalImageFull != null) {
            document.frontImage = originalImageFull.convertToBitmap();
        }

        Map<String, String> results = new HashMap<>();

        results.put("Address", result.getAddress());
        // Dates go through ScanUtils.formatDate, so their text form is set in one shared place.
        results.put("Address Change Date", ScanUtils.formatDate(result.getAddressChangeDate().getDate()));
        results.put("Document Number", result.getCardNumber());
        results.put("Date Of Issue", ScanUtils.formatDate(result.getDateOfIssue().getDate()));


        // Only these four keys are set; unlike the passport processor, no machine-readable-zone
        // fields are merged in.
        document.textExtracted = results;

        ScanResult scanResult = new ScanResult();
        scanResult.document = document;
        return new FrameResult(scanResult, successImageFull);
    }

}

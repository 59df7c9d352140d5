/*
 * Wraps the Germany passport recognizer in a success frame grabber and, after a valid scan, packs
 * its full document image, the success frame and a map of labelled text fields into a ScanResult.
 * createBundle must run first because it fills the public fields that buildResult reads.
 */
package app.scan.recognizers;

import scan.model.DocumentResult;
import scan.model.ScanConfig;
import scan.model.ScanResult;
import app.scan.pipeline.FrameResult;
import app.scan.pipeline.ScanProcessor;
import app.scan.result.ScanResults;
import app.scan.result.ScanUtils;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.germany.GermanyPassportRecognizer;
import com.microblink.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.image.Image;
import app.util.ConfigUtils;

import java.util.HashMap;

public class GermanyPassportFactory implements ScanProcessor {
    public GermanyPassportRecognizer passportRecognizer;
    public SuccessFrameGrabberRecognizer successFrameGrabber;
    public ScanConfig settings;
    @Override
    public RecognizerBundle createBundle(ScanConfig settings) {
        this.settings = settings;

        passportRecognizer = new GermanyPassportRecognizer();
        // targetWidth is used as the DPI of the full document image, and the config's image
        // options are then applied by applyImageOptions.
        passportRecognizer.setFullDocumentImageDpi(settings.targetWidth);
        passportRecognizer.setDetectGlare(settings.detectText);
        ScanResults.applyImageOptions(settings, passportRecognizer);

        successFrameGrabber = new SuccessFrameGrabberRecognizer(passportRecognizer);

        return new RecognizerBundle(successFrameGrabber);
    }

    @Override
    public FrameResult buildResult() {
        GermanyPassportRecognizer.Result resultState = passportRecognizer.getResult();
        // Any state other than Valid returns null; calling this before createBundle throws
        // NullPointerException on the null recognizer field.
        if (resultState.getResultState() != Recognizer.Result.State.Valid)
            return null;

        DocumentResult documentResult = new DocumentResult();
        documentResult.documentType = ConfigUtils.resolveDocumentType(settings);

        // Both images are optional here: unlike the detector-based factories, a missing full
        // document image does not make the result null.
        Image backImage = successFrameGrabber.getResult().getSuccessFrame();
        if (backImage != null) {
            documentResult.backImage = backImage.convertToBitmap();
        }

        Image frontImage = resultState.getFullDocumentImage();
        if(frontImage != null){
            documentResult.frontImage = frontImage.convertToBitmap();
        }


        // Keys are display labels; putAll runs last, so any key that mapMrzResult also returns
        // replaces the value set from the printed fields above.
        HashMap<String, String> details = new HashMap<>();
        details.put("Given Names",resultState.getGivenName());
        details.put("Authority",resultState.getAuthority());
        // The issue date goes through ScanUtils.formatDate, while the other fields are stored as
        // the recognizer returns them.
        details.put("Date Of Issue", ScanUtils.formatDate(resultState.getDateOfIssue().getDate()));
        details.put("Place Of Birth", resultState.getPlaceOfBirth());
        details.put("Surname", resultState.getSurname());
        details.put("Nationality",resultState.getNationality());
        details.putAll(ScanResults.mapMrzResult(resultState.getMrzResult()));
        documentResult.textExtracted = details;

        ScanResult scanResult = new ScanResult();
        scanResult.document = documentResult;

        // FrameResult receives the raw success frame, which may be null.
        return new FrameResult(scanResult, backImage);
    }
}

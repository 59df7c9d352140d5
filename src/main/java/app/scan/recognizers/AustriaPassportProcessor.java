/*
 * Builds an Austrian passport recognizer from the scan settings and, after recognition, turns its
 * result into a FrameResult. createBundle must run first, because it stores the settings and
 * creates the recognizer and the success-frame grabber that buildResult reads; on a fresh instance
 * those fields are null until then. Only the grabber goes into the bundle, and the passport
 * recognizer runs inside it, so both results describe the same recognition. The success frame
 * becomes the back image and the orientation source, the cropped document image becomes the front
 * image, and the text map mixes machine-readable-zone and visual fields.
 */
package app.scan.recognizers;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.austria.AustriaPassportRecognizer;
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

public class AustriaPassportProcessor implements ScanProcessor {

    public AustriaPassportRecognizer passportRecognizer;

    public SuccessFrameGrabberRecognizer successFrameGrabber;

    public ScanConfig scanSettings;

    @Override
    public RecognizerBundle createBundle(ScanConfig scanSettings) {
        // Kept for buildResult, which resolves the document type from these same settings.
        this.scanSettings = scanSettings;

        passportRecognizer = new AustriaPassportRecognizer();

        passportRecognizer.setFullDocumentImageDpi(scanSettings.targetWidth);
        passportRecognizer.setDetectGlare(scanSettings.detectText);
        ScanResults.applyImageOptions(scanSettings, passportRecognizer);

        // The bundle holds only this wrapper, yet the passport recognizer still runs through it,
        // so buildResult can read the recognizer's result directly.
        successFrameGrabber = new SuccessFrameGrabberRecognizer(passportRecognizer);

        return new RecognizerBundle(successFrameGrabber);
    }

    @Override
    public FrameResult buildResult() {
        AustriaPassportRecognizer.Result result = passportRecognizer.getResult();

        // Any state other than Valid yields null, which the ScanProcessor contract uses to mean
        // nothing was recognized.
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
        results.put("Given Names", result.getGivenName());
        results.put("Surname", result.getSurname());
        results.put("Passport Number", result.getPassportNumber());
        results.put("Date Of Birth", ScanUtils.formatDate(result.getDateOfBirth().getDate()));
        results.put("Date Of Expiry", ScanUtils.formatDate(result.getDateOfExpiry().getDate()));
        results.put("Date Of Issue", ScanUtils.formatDate(result.getDateOfIssue().getDate()));
        results.put("Issuer Authority", result.getIssuingAuthority());
        results.put("Nationality", result.getNationality());
        results.put("Place Of Birth", result.getPlaceOfBirth());
        results.put("Sex", result.getSex());

        // The machine-readable-zone fields are merged with the visual-zone fields in results,
        // which take precedence on matching keys.
        document.textExtracted = ScanResults.mapMrzResult(result.getMrzResult());
        document.textExtracted.putAll(results);

        ScanResult scanResult = new ScanResult();
        scanResult.document = document;
        // Passing the success frame lets FrameResult take its orientation from it; when the frame
        // is null, portrait is kept.
        return new FrameResult(scanResult, successImageFull);
    }

}

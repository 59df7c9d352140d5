/*
 * Sets up a passport recognizer behind a success-frame grabber. After a valid read it returns a
 * scan result with the cropped document image, the grabbed camera frame and the fields mapped from
 * the machine-readable zone. The bundle is built once and reused by later createBundle calls.
 */
package app.scan.recognizers;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.passport.PassportRecognizer;
import com.microblink.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.image.Image;

import app.scan.pipeline.FrameResult;
import app.scan.pipeline.ScanProcessor;
import app.scan.result.ScanResults;
import scan.model.DocumentResult;
import scan.model.ScanConfig;
import scan.model.ScanResult;
import app.util.ConfigUtils;

public class PassportStep implements ScanProcessor {
    public RecognizerBundle recognizerBundle;
    public PassportRecognizer passportRecognizer;
    public SuccessFrameGrabberRecognizer successFrameGrabber;
    public ScanConfig settings;

    @Override
    public RecognizerBundle createBundle(ScanConfig config) {
        this.settings = config;

        // settings is updated before the cached bundle is returned, so buildResult resolves the
        // document type from the latest config. The recognizer, however, keeps the DPI, glare and
        // image options from the first call.
        if(recognizerBundle != null) return recognizerBundle;

        passportRecognizer = new PassportRecognizer();
        passportRecognizer.setFullDocumentImageDpi(settings.targetWidth);
        passportRecognizer.setDetectGlare(settings.detectText);
        ScanResults.applyImageOptions(settings, passportRecognizer);
        successFrameGrabber = new SuccessFrameGrabberRecognizer(passportRecognizer);

        // Assigning the field here is what makes later calls take the early return above.
        return recognizerBundle = new RecognizerBundle(successFrameGrabber);
    }

    @Override
    public FrameResult buildResult() {
        PassportRecognizer.Result frontResult = passportRecognizer.getResult();
        if (frontResult.getResultState() != Recognizer.Result.State.Valid) return null;

        DocumentResult doc = new DocumentResult();

        doc.documentType = ConfigUtils.resolveDocumentType(settings);

        SuccessFrameGrabberRecognizer.Result backResult = successFrameGrabber.getResult();
        Image backSuccessFrame = backResult.getSuccessFrame();
        if (backSuccessFrame != null) {
            doc.backImage = backSuccessFrame.convertToBitmap();
        }

        Image frontSuccessFrame = frontResult.getFullDocumentImage();
        if (frontSuccessFrame != null) {
            doc.frontImage = frontSuccessFrame.convertToBitmap();
        }

        // Text fields come only from the MRZ part of the result, through ScanResults.mapMrzResult.
        doc.textExtracted = ScanResults.mapMrzResult(frontResult.getMrzResult());

        ScanResult scanResult = new ScanResult();
        scanResult.document = doc;

        return new FrameResult(scanResult, backSuccessFrame);
    }
}

/*
 * Wraps the MRTD recognizer in a success frame grabber, building the bundle once and reusing it,
 * and turns a Valid scan into a ScanResult whose text map comes only from the MRZ result.
 * createBundle must run before buildResult, because buildResult reads the recognizer fields that
 * it sets.
 */
package app.scan.recognizers;

import scan.model.DocumentResult;
import scan.model.ScanConfig;
import scan.model.ScanResult;
import app.scan.pipeline.FrameResult;
import app.scan.pipeline.ScanProcessor;
import app.scan.result.ScanResults;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.mrtd.MrtdRecognizer;
import com.microblink.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.image.Image;
import app.util.ConfigUtils;

public class MrtdFactory implements ScanProcessor {
    public MrtdRecognizer mrtdRecognizer;
    public SuccessFrameGrabberRecognizer successFrameGrabber;
    public ScanConfig settings;
    public RecognizerBundle bundle;

    @Override
    public RecognizerBundle createBundle(ScanConfig settings) {
        this.settings = settings;
        // The first bundle is cached: later calls still swap in the new settings for buildResult,
        // but the recognizer keeps the options from the first call, such as targetWidth and
        // debugMode.
        if (bundle != null)
            return bundle;

        mrtdRecognizer = new MrtdRecognizer();
        mrtdRecognizer.setFullDocumentImageDpi(settings.targetWidth);
        mrtdRecognizer.setDetectGlare(settings.detectText);
        // With debugMode on, results that fail verification are allowed through.
        mrtdRecognizer.setAllowUnverifiedResults(settings.debugMode);
        ScanResults.applyImageOptions(settings, mrtdRecognizer);

        successFrameGrabber = new SuccessFrameGrabberRecognizer(mrtdRecognizer);

        bundle = new RecognizerBundle(successFrameGrabber);
        return bundle;
    }

    @Override
    public FrameResult buildResult() {
        // Any state other than Valid returns null.
        MrtdRecognizer.Result resultState = mrtdRecognizer.getResult();
        if (resultState.getResultState() != Recognizer.Result.State.Valid)
            return null;

        DocumentResult documentResult = new DocumentResult();
        documentResult.documentType = ConfigUtils.resolveDocumentType(settings);

        // Both images are optional, so a Valid result can carry neither.
        Image backImage = successFrameGrabber.getResult().getSuccessFrame();
        if (backImage != null) {
            documentResult.backImage = backImage.convertToBitmap();
        }

        Image frontImage = resultState.getFullDocumentImage();
        if (frontImage != null) {
            documentResult.frontImage = frontImage.convertToBitmap();
        }


        // The text map is exactly what mapMrzResult returns for the MRZ result; no other fields
        // are added.
        documentResult.textExtracted = ScanResults.mapMrzResult(resultState.getMrzResult());


        ScanResult scanResult = new ScanResult();
        scanResult.document = documentResult;

        return new FrameResult(scanResult, backImage);
    }
}

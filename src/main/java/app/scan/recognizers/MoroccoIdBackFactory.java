/*
 * Wraps the Morocco ID back recognizer in a success frame grabber and, after a Valid scan, builds
 * a ScanResult with the full document image, the success frame and a map of labelled fields.
 * createBundle must run before buildResult, because it fills the public fields that buildResult
 * reads.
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
import com.microblink.entities.recognizers.blinkid.morocco.MoroccoIdBackRecognizer;
import com.microblink.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.image.Image;
import app.util.ConfigUtils;

import java.util.HashMap;

public class MoroccoIdBackFactory implements ScanProcessor {
    public MoroccoIdBackRecognizer mrzRecognizer;
    public SuccessFrameGrabberRecognizer successFrameGrabber;
    public ScanConfig settings;

    @Override
    public RecognizerBundle createBundle(ScanConfig settings) {
        this.settings = settings;

        mrzRecognizer = new MoroccoIdBackRecognizer();
        // targetWidth becomes the DPI of the full document image, glare detection follows
        // detectText, and applyImageOptions adds the config's image options.
        mrzRecognizer.setFullDocumentImageDpi(settings.targetWidth);
        mrzRecognizer.setDetectGlare(settings.detectText);
        ScanResults.applyImageOptions(settings, mrzRecognizer);

        successFrameGrabber = new SuccessFrameGrabberRecognizer(mrzRecognizer);

        return new RecognizerBundle(successFrameGrabber);
    }

    @Override
    public FrameResult buildResult() {
        MoroccoIdBackRecognizer.Result resultState = mrzRecognizer.getResult();
        // Only a Valid state yields a result; before createBundle the null recognizer field makes
        // this throw NullPointerException.
        if (resultState.getResultState() != Recognizer.Result.State.Valid)
            return null;

        DocumentResult documentResult = new DocumentResult();
        documentResult.documentType = ConfigUtils.resolveDocumentType(settings);

        // Neither image is required; each is converted only when present.
        Image backImage = successFrameGrabber.getResult().getSuccessFrame();
        if (backImage != null) {
            documentResult.backImage = backImage.convertToBitmap();
        }

        Image frontImage = resultState.getFullDocumentImage();
        if(frontImage != null){
            documentResult.frontImage = frontImage.convertToBitmap();
        }

            // Five labelled fields are stored; only the expiry date is formatted through
            // ScanUtils.formatDate.
            HashMap<String, String> details = new HashMap<>();
            details.put("Document Number", resultState.getDocumentNumber());
            details.put("Civil Status Number", resultState.getCivilStatusNumber());
            details.put("Sex", resultState.getSex());
            details.put("Address", resultState.getAddress());
            details.put("Date Of Expiry", ScanUtils.formatDate(resultState.getDateOfExpiry().getDate()));
            documentResult.textExtracted = details;


        ScanResult scanResult = new ScanResult();
        scanResult.document = documentResult;

        // The raw success frame, possibly null, is handed to FrameResult.
        return new FrameResult(scanResult, backImage);
    }
}

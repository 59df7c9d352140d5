/*
 * Wraps the Malaysia MyKas front recognizer in a success frame grabber and, once a scan is Valid,
 * builds a ScanResult with the full document image, the success frame and a map of labelled
 * fields. createBundle must be called first, because it stores the config and creates the
 * recognizer objects kept in public fields for buildResult to read.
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
import com.microblink.entities.recognizers.blinkid.malaysia.MalaysiaMyKasFrontRecognizer;
import com.microblink.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.image.Image;
import app.util.ConfigUtils;

import java.util.HashMap;

public class MalaysiaMyKasFrontFactory implements ScanProcessor {
    public MalaysiaMyKasFrontRecognizer malaysiaRecognizer;
    public SuccessFrameGrabberRecognizer successFrameGrabber;
    public ScanConfig settings;

    @Override
    public RecognizerBundle createBundle(ScanConfig settings) {
        this.settings = settings;

        malaysiaRecognizer = new MalaysiaMyKasFrontRecognizer();
        // targetWidth is used as the DPI of the full document image; glare detection follows
        // detectText, then applyImageOptions adds the config's image options.
        malaysiaRecognizer.setFullDocumentImageDpi(settings.targetWidth);
        malaysiaRecognizer.setDetectGlare(settings.detectText);
        ScanResults.applyImageOptions(settings, malaysiaRecognizer);

        successFrameGrabber = new SuccessFrameGrabberRecognizer(malaysiaRecognizer);

        return new RecognizerBundle(successFrameGrabber);
    }

    @Override
    public FrameResult buildResult() {
        MalaysiaMyKasFrontRecognizer.Result resultState = malaysiaRecognizer.getResult();
        // Returns null unless the state is Valid; before createBundle the recognizer field is null
        // and this line throws NullPointerException.
        if (resultState.getResultState() != Recognizer.Result.State.Valid)
            return null;

        DocumentResult documentResult = new DocumentResult();
        documentResult.documentType = ConfigUtils.resolveDocumentType(settings);

        // Both images are optional and are converted only when present, so a Valid result can
        // carry no images at all.
        Image backImage = successFrameGrabber.getResult().getSuccessFrame();
        if (backImage != null) {
            documentResult.backImage = backImage.convertToBitmap();
        }

        Image frontImage = resultState.getFullDocumentImage();
        if(frontImage != null){
            documentResult.frontImage = frontImage.convertToBitmap();
        }


        // Each fixed display label maps to one recognizer field; the birth and expiry dates are
        // turned into strings by ScanUtils.formatDate, and the other values are stored as
        // returned.
        HashMap<String, String> details = new HashMap<String,String>();
        details.put("Date Of Birth",ScanUtils.formatDate(resultState.getBirthDate().getDate()));
        details.put("Date Of Expiry",ScanUtils.formatDate(resultState.getDateOfExpiry().getDate()));
        details.put("Address City",resultState.getCity());
        details.put("Address",resultState.getFullAddress());
        details.put("Surname And Given Names",resultState.getFullName());
        details.put("NRIC Number",resultState.getNric());
        details.put("Address State",resultState.getOwnerState());
        details.put("Religion",resultState.getReligion());
        details.put("Sex",resultState.getSex());
        details.put("Address Street",resultState.getStreet());
        details.put("Address Zipcode",resultState.getZipcode());
        documentResult.textExtracted = details;

        ScanResult scanResult = new ScanResult();
        scanResult.document = documentResult;

        // FrameResult receives the raw success frame, which may be null.
        return new FrameResult(scanResult, backImage);
    }
}

/*
 * Builds a recognizer bundle that detects an ID1 card or an A4 page, dewarps the whole detected
 * quad and turns a valid scan into a ScanResult holding the flattened document and the success
 * frame. createBundle must run before buildResult, because it saves the config and fills the
 * public fields that buildResult reads. Only the success frame grabber goes into the bundle; it
 * wraps the detector recognizer, so both images belong to the same scan. The result carries the
 * document type and images but no extracted text.
 */
package app.scan.recognizers;

import scan.model.DocumentResult;
import scan.model.ScanConfig;
import scan.model.ScanResult;
import app.scan.pipeline.FrameResult;
import app.scan.pipeline.ScanProcessor;
import com.microblink.entities.detectors.quad.document.DocumentDetector;
import com.microblink.entities.detectors.quad.document.DocumentSpecification;
import com.microblink.entities.detectors.quad.document.DocumentSpecificationPreset;
import com.microblink.entities.processors.imageReturn.ImageReturnProcessor;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.detector.DetectorRecognizer;
import com.microblink.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.entities.recognizers.templating.ProcessorGroup;
import com.microblink.entities.recognizers.templating.TemplatingClass;
import com.microblink.entities.recognizers.templating.dewarpPolicies.DPIBasedDewarpPolicy;
import com.microblink.geometry.Rectangle;
import com.microblink.image.Image;
import app.util.ConfigUtils;

public class FourPresetDocumentFactory implements ScanProcessor {
    public DetectorRecognizer detectorRecognizer;
    public SuccessFrameGrabberRecognizer successFrameGrabber;
    public ImageReturnProcessor imageProcessor;
    public ScanConfig settings;

    @Override
    public RecognizerBundle createBundle(ScanConfig settings) {
        this.settings = settings;

        DocumentSpecification id1Card = DocumentSpecification.createFromPreset(DocumentSpecificationPreset.DOCUMENT_SPECIFICATION_PRESET_ID1_CARD);
        DocumentSpecification id1VCard = DocumentSpecification.createFromPreset(DocumentSpecificationPreset.DOCUMENT_SPECIFICATION_PRESET_ID1_VERTICAL_CARD);
        DocumentSpecification a4Portrait = DocumentSpecification.createFromPreset(DocumentSpecificationPreset.DOCUMENT_SPECIFICATION_PRESET_A4_PORTRAIT);
        DocumentSpecification a4Landscape = DocumentSpecification.createFromPreset(DocumentSpecificationPreset.DOCUMENT_SPECIFICATION_PRESET_A4_LANDSCAPE);

        // Every preset gets scale 1.0 for both orientations; landscape takes minConfidence and
        // portrait takes blurThreshold as the second argument, the same for all four presets.
        id1Card.setLandscapeScale(1.0, settings.minConfidence);
        id1Card.setPortraitScale(1.0, settings.blurThreshold);
        id1VCard.setLandscapeScale(1.0, settings.minConfidence);
        id1VCard.setPortraitScale(1.0, settings.blurThreshold);
        a4Portrait.setLandscapeScale(1.0, settings.minConfidence);
        a4Portrait.setPortraitScale(1.0, settings.blurThreshold);
        a4Landscape.setLandscapeScale(1.0, settings.minConfidence);
        a4Landscape.setPortraitScale(1.0, settings.blurThreshold);

        DocumentDetector detector;
        // With useGpu the detector accepts all four shapes; without it the vertical ID1 preset is
        // left out and three are searched, while both A4 presets stay.
        if (settings.useGpu) {
            detector = new DocumentDetector(id1Card, id1VCard, a4Portrait, a4Landscape);
        } else {
            detector = new DocumentDetector(id1Card, a4Portrait, a4Landscape);
        }

        // maxDocuments is the number of stable detections in a row the detector needs before it
        // reports.
        detector.setNumStableDetectionsThreshold(settings.maxDocuments);
        imageProcessor = new ImageReturnProcessor();
        // The relative rectangle 0,0,1,1 takes the entire detected quad, whichever preset matched,
        // and targetWidth is passed as the dewarp DPI.
        ProcessorGroup processorGroup = new ProcessorGroup(
                new Rectangle(0f, 0f, 1f, 1f),
                new DPIBasedDewarpPolicy(settings.targetWidth),
                imageProcessor);

        TemplatingClass templatingClass = new TemplatingClass();
        templatingClass.setClassificationProcessorGroups(processorGroup);

        detectorRecognizer = new DetectorRecognizer(detector);
        detectorRecognizer.setTemplatingClasses(templatingClass);
        // Glare detection follows the detectText flag.
        detectorRecognizer.setDetectGlare(settings.detectText);

        // The grabber keeps the frame on which the detector recognizer succeeded and is the only
        // entry in the bundle.
        successFrameGrabber = new SuccessFrameGrabberRecognizer(detectorRecognizer);

        return new RecognizerBundle(successFrameGrabber);
    }

    @Override
    public FrameResult buildResult() {
        // Throws NullPointerException if createBundle has not run, since the fields start null;
        // any state other than Valid gives null.
        Recognizer.Result resultState = detectorRecognizer.getResult();
        if (resultState.getResultState() != Recognizer.Result.State.Valid)
            return null;

        DocumentResult documentResult = new DocumentResult();
        documentResult.documentType = ConfigUtils.resolveDocumentType(settings);

        // A Valid detection without a dewarped image returns null, because the front image is
        // required.
        Image frontImage = imageProcessor.getResult().getRawImage();
        if (frontImage == null)
            return null;

        documentResult.frontImage = frontImage.convertToBitmap();

        // The success frame is optional; it is stored as the back image and passed raw to
        // FrameResult, possibly as null.
        Image backImage = successFrameGrabber.getResult().getSuccessFrame();
        if (backImage != null) {
            documentResult.backImage = backImage.convertToBitmap();
        }

        ScanResult scanResult = new ScanResult();
        scanResult.document = documentResult;

        return new FrameResult(scanResult, backImage);
    }
}

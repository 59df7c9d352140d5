/*
 * Finds an A4 sheet in portrait orientation and returns the dewarped page as an image.
 * createBundle puts the portrait preset into a DocumentDetector, wraps that in a
 * DetectorRecognizer with one templating class holding an ImageReturnProcessor, then wraps it all
 * in a success-frame grabber. buildResult reads the detector, processor and grabber results stored
 * in fields, so it must follow createBundle on the same instance. The output has the document type
 * and two images, with no text fields.
 */
package app.scan.recognizers;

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

import app.scan.pipeline.FrameResult;
import app.scan.pipeline.ScanProcessor;
import scan.model.DocumentResult;
import scan.model.ScanConfig;
import scan.model.ScanResult;
import app.util.ConfigUtils;

/** Pipeline detecting A4 documents in portrait orientation. */
public class DocumentPortraitPipeline implements ScanProcessor {
    /**
     * Read again by buildResult to resolve the document type.
     */
    public ScanConfig settings;

    public DetectorRecognizer detector;
    public SuccessFrameGrabberRecognizer successFrameGrabber;
    /**
     * Kept as a field so buildResult can read the dewarped page after scanning.
     */
    public ImageReturnProcessor imageReturnProcessor;

    @Override
    public RecognizerBundle createBundle(ScanConfig config) {
        settings = config;

        DocumentSpecification documentSpecificationA4Portrait =
                DocumentSpecification.createFromPreset(DocumentSpecificationPreset.DOCUMENT_SPECIFICATION_PRESET_A4_PORTRAIT);

        // minConfidence goes to the landscape scale and blurThreshold to the portrait scale, each
        // with 1.0 as first argument.
        documentSpecificationA4Portrait.setLandscapeScale(1.0, settings.minConfidence);
        documentSpecificationA4Portrait.setPortraitScale(1.0, settings.blurThreshold);

        // Only the portrait specification is given, so a sideways sheet is not matched.
        DocumentDetector detectorSettings =
                new DocumentDetector(documentSpecificationA4Portrait);
        // maxDocuments sets the number of stable detections needed before a document is reported.
        detectorSettings.setNumStableDetectionsThreshold(settings.maxDocuments);

        imageReturnProcessor = new ImageReturnProcessor();
        // The unit rectangle covers the whole detected area, dewarped with targetWidth as DPI and
        // passed to the image-return processor.
        ProcessorGroup propertiesForClass =
                new ProcessorGroup(
                        new Rectangle(0, 0, 1, 1),
                        new DPIBasedDewarpPolicy(settings.targetWidth),
                        imageReturnProcessor);


        TemplatingClass templatingSettings = new TemplatingClass();
        // As the classification group, it runs on each detection.
        templatingSettings.setClassificationProcessorGroups(propertiesForClass);

        detector = new DetectorRecognizer(detectorSettings);
        detector.setTemplatingClasses(templatingSettings);
        // detectText controls glare detection.
        detector.setDetectGlare(settings.detectText);

        // The grabber wraps the detector and is the sole bundle entry.
        successFrameGrabber = new SuccessFrameGrabberRecognizer(detector);
        return new RecognizerBundle(successFrameGrabber);
    }

    @Override
    public FrameResult buildResult() {
        DetectorRecognizer.Result scanResult = detector.getResult();
        // Any state other than Valid returns null.
        if (scanResult.getResultState() != Recognizer.Result.State.Valid) {
            return null;
        }

        DocumentResult result = new DocumentResult();
        result.documentType = ConfigUtils.resolveDocumentType(settings);
        Image documentImage = imageReturnProcessor.getResult().getRawImage();
        // A missing dewarped image yields null even after a Valid detection.
        if (documentImage == null) return null;
        result.frontImage = documentImage.convertToBitmap();

        com.microblink.image.Image frame = successFrameGrabber.getResult().getSuccessFrame();
        // A null success frame only leaves backImage unset.
        if (frame != null) result.backImage = frame.convertToBitmap();

        ScanResult json = new ScanResult();
        json.document = result;
        return new FrameResult(json, frame);
    }
}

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

/**
 * Same as the ID1 factory but uses the ID2 card presets.
 */
public class Id2CardDocumentFactory implements ScanProcessor {
    public DetectorRecognizer detectorRecognizer;
    public SuccessFrameGrabberRecognizer successFrameGrabber;
    public ImageReturnProcessor imageProcessor;
    public ScanConfig settings;
    @Override
    public RecognizerBundle createBundle(ScanConfig settings) {
        // Stored for buildResult; createBundle must be called first.
        this.settings = settings;

        DocumentSpecification id2Card = DocumentSpecification.createFromPreset(DocumentSpecificationPreset.DOCUMENT_SPECIFICATION_PRESET_ID2_CARD);
        DocumentSpecification id2VCard = DocumentSpecification.createFromPreset(DocumentSpecificationPreset.DOCUMENT_SPECIFICATION_PRESET_ID2_VERTICAL_CARD);

        // Both ID2 presets share scale 1.0, with minConfidence for landscape and blurThreshold for
        // portrait.
        id2Card.setLandscapeScale(1.0, settings.minConfidence);
        id2Card.setPortraitScale(1.0, settings.blurThreshold);
        id2VCard.setLandscapeScale(1.0, settings.minConfidence);
        id2VCard.setPortraitScale(1.0, settings.blurThreshold);

        DocumentDetector detector;
        // The vertical ID2 preset is added only when useGpu is set.
        if (settings.useGpu) {
            detector = new DocumentDetector(id2Card, id2VCard);
        } else {
            detector = new DocumentDetector(id2Card);
        }

        detector.setNumStableDetectionsThreshold(settings.maxDocuments);
        imageProcessor = new ImageReturnProcessor();
        // Dewarps the whole quad at the targetWidth DPI into imageProcessor, the source of the
        // front image.
        ProcessorGroup processorGroup = new ProcessorGroup(
                new Rectangle(0f, 0f, 1f, 1f),
                new DPIBasedDewarpPolicy(settings.targetWidth),
                imageProcessor);

        TemplatingClass templatingClass = new TemplatingClass();
        templatingClass.setClassificationProcessorGroups(processorGroup);

        detectorRecognizer = new DetectorRecognizer(detector);
        detectorRecognizer.setTemplatingClasses(templatingClass);
        detectorRecognizer.setDetectGlare(settings.detectText);

        successFrameGrabber = new SuccessFrameGrabberRecognizer(detectorRecognizer);

        return new RecognizerBundle(successFrameGrabber);

    }

    @Override
    public FrameResult buildResult() {
        Recognizer.Result resultState = detectorRecognizer.getResult();

        // Returns null unless Valid; without a crop there is also no result.
        if (resultState.getResultState() != Recognizer.Result.State.Valid)
            return null;

        DocumentResult documentResult = new DocumentResult();
        documentResult.documentType = ConfigUtils.resolveDocumentType(settings);


        Image frontImage = imageProcessor.getResult().getRawImage();
        if (frontImage == null)
            return null;

        documentResult.frontImage = frontImage.convertToBitmap();

        // The success frame is optional: the back image stays unset when it is null.
        Image backImage = successFrameGrabber.getResult().getSuccessFrame();
        if (backImage != null) {
            documentResult.backImage = backImage.convertToBitmap();
        }

        ScanResult scanResult = new ScanResult();
        scanResult.document = documentResult;

        return new FrameResult(scanResult, backImage);
    }
}

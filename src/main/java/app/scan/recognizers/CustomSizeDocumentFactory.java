/*
 * Builds a camera recognizer bundle that finds one document quad of fixed proportions, dewarps the
 * whole quad into an image, and later turns a valid scan into a ScanResult. createBundle must run
 * before buildResult: it stores the config and creates the detector recognizer, the image return
 * processor and the success frame grabber in public fields that buildResult reads back. The bundle
 * holds only the grabber, which wraps the detector recognizer, so the dewarped image and the
 * success frame come from the same scan.
 */
package app.scan.recognizers;

import scan.model.DocumentResult;
import scan.model.ScanConfig;
import scan.model.ScanResult;
import app.scan.pipeline.FrameResult;
import app.scan.pipeline.ScanProcessor;
import com.microblink.entities.detectors.quad.document.DocumentDetector;
import com.microblink.entities.detectors.quad.document.DocumentSpecification;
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

public class CustomSizeDocumentFactory implements ScanProcessor {
    public DetectorRecognizer detectorRecognizer;
    public SuccessFrameGrabberRecognizer successFrameGrabber;
    public ImageReturnProcessor imageProcessor;
    public ScanConfig settings;
    @Override
    public RecognizerBundle createBundle(ScanConfig settings)  {
        this.settings = settings;
        // These two lines overwrite values on the caller's ScanConfig object itself, so whatever
        // the caller put in zoomLevel and aspectRatio is lost, and the new values stay visible to
        // any other holder of that object.
        settings.zoomLevel = 4.33071f;
        settings.aspectRatio = 0.7318181991577148;

        // the vertical specification uses the inverted aspect ratio
        DocumentSpecification paper = new DocumentSpecification(settings.aspectRatio, settings.zoomLevel);
        // With aspectRatio 0.7318..., the vertical spec gets about 1.366, the same shape turned on
        // its side.
        DocumentSpecification paperV = new DocumentSpecification(1/settings.aspectRatio, settings.zoomLevel);


        // Both specs get scale 1.0 for each orientation; the second argument comes from
        // minConfidence for landscape and from blurThreshold for portrait, as the config names
        // stand.
        paper.setLandscapeScale(1.0, settings.minConfidence);
        paper.setPortraitScale(1.0, settings.blurThreshold);

        paperV.setLandscapeScale(1.0, settings.minConfidence);
        paperV.setPortraitScale(1.0, settings.blurThreshold);

        DocumentDetector detector;
        // The rotated specification is added only when useGpu is true; otherwise only the
        // horizontal shape can be detected.
        if (settings.useGpu) {
            detector = new DocumentDetector(paper, paperV);
        } else {
            detector = new DocumentDetector(paper);
        }

        // maxDocuments sets how many stable detections in a row the detector needs before it
        // reports the document.
        detector.setNumStableDetectionsThreshold(settings.maxDocuments);
        imageProcessor = new ImageReturnProcessor();
        // The rectangle 0,0,1,1 covers the full detected quad in relative coordinates, and
        // targetWidth is handed over as the DPI for dewarping, so imageProcessor receives the
        // whole document flattened at that resolution.
        ProcessorGroup processorGroup = new ProcessorGroup(
                new Rectangle(0f, 0f, 1f, 1f),
                new DPIBasedDewarpPolicy(settings.targetWidth),
                imageProcessor);

        TemplatingClass templatingClass = new TemplatingClass();
        templatingClass.setClassificationProcessorGroups(processorGroup);

        detectorRecognizer = new DetectorRecognizer(detector);
        detectorRecognizer.setTemplatingClasses(templatingClass);
        // Glare detection is switched by the detectText flag.
        detectorRecognizer.setDetectGlare(settings.detectText);

        // The grabber keeps the camera frame on which the wrapped detector recognizer succeeded;
        // only this wrapper is placed in the bundle.
        successFrameGrabber = new SuccessFrameGrabberRecognizer(detectorRecognizer);

        return new RecognizerBundle(successFrameGrabber);
    }

    @Override
    public FrameResult buildResult() {
        // The recognizer fields start null, so calling this before createBundle throws
        // NullPointerException. Any state other than Valid returns null, so callers get null for
        // empty or unfinished scans.
        Recognizer.Result resultState = detectorRecognizer.getResult();
        if (resultState.getResultState() != Recognizer.Result.State.Valid)
            return null;

        DocumentResult documentResult = new DocumentResult();
        documentResult.documentType = ConfigUtils.resolveDocumentType(settings);

        // A Valid detection with no dewarped image still returns null: the front image is
        // required, the back image is not.
        Image frontImage = imageProcessor.getResult().getRawImage();
        if (frontImage == null)
            return null;

        documentResult.frontImage = frontImage.convertToBitmap();

        // The back image is the whole success frame, not a crop; it is converted for the document
        // and also passed raw to FrameResult, which can therefore receive null.
        Image backImage = successFrameGrabber.getResult().getSuccessFrame();
        if (backImage != null) {
            documentResult.backImage = backImage.convertToBitmap();
        }

        ScanResult scanResult = new ScanResult();
        scanResult.document = documentResult;

        return new FrameResult(scanResult, backImage);
    }
}

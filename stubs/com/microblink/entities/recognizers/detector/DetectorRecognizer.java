// Stand-in for com.microblink.entities.recognizers.detector.DetectorRecognizer: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.detector;

import com.microblink.entities.detectors.quad.document.DocumentDetector;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.templating.TemplatingClass;

/** Its Result holds what is set on it (the engine that would fill it is native). */
public class DetectorRecognizer extends Recognizer<DetectorRecognizer.Result> {
    public boolean detectGlare;

    public DetectorRecognizer(DocumentDetector detector) {
        super(0, new Result());
        this.detector = detector;
    }

    public void setDetectGlare(boolean detectGlare) { this.detectGlare = detectGlare; }
    public final DocumentDetector detector;
    public TemplatingClass[] templatingClasses;

    public void setTemplatingClasses(TemplatingClass... templatingClasses) { this.templatingClasses = templatingClasses; }

    public static final class Result extends Recognizer.Result {

        public Result() { super(0); }

    }
}

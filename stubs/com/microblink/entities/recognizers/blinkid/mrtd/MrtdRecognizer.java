// Stand-in for com.microblink.entities.recognizers.blinkid.mrtd.MrtdRecognizer: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkid.mrtd;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.image.Image;

/** Its Result holds what is set on it (the engine that would fill it is native). */
public class MrtdRecognizer extends Recognizer<MrtdRecognizer.Result> implements FullDocumentImageOptions {
    public boolean detectGlare;
    public int fullDocumentImageDpi;
    public boolean allowUnverifiedResults;
    public boolean returnFullDocumentImage;

    public MrtdRecognizer() {
        super(0, new Result());
    }

    public void setDetectGlare(boolean detectGlare) { this.detectGlare = detectGlare; }
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) { this.fullDocumentImageDpi = fullDocumentImageDpi; }
    public void setAllowUnverifiedResults(boolean allowUnverifiedResults) { this.allowUnverifiedResults = allowUnverifiedResults; }
    @Override public void setReturnFullDocumentImage(boolean returnFullDocumentImage) { this.returnFullDocumentImage = returnFullDocumentImage; }
    @Override public boolean shouldReturnFullDocumentImage() { return returnFullDocumentImage; }

    public static final class Result extends Recognizer.Result {
        public MrzResult mrzResult = new MrzResult();
        public Image fullDocumentImage;

        public Result() { super(0); }

        public MrzResult getMrzResult() { return mrzResult; }
        public Image getFullDocumentImage() { return fullDocumentImage; }
    }
}

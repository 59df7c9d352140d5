// Stand-in for com.microblink.entities.recognizers.blinkid.brunei.BruneiMilitaryIdBackRecognizer: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkid.brunei;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.image.Image;
import com.microblink.results.date.DateResult;

/** Its Result holds what is set on it (the engine that would fill it is native). */
public class BruneiMilitaryIdBackRecognizer extends Recognizer<BruneiMilitaryIdBackRecognizer.Result> implements FullDocumentImageOptions {
    public boolean detectGlare;
    public int fullDocumentImageDpi;
    public boolean returnFullDocumentImage;

    public BruneiMilitaryIdBackRecognizer() {
        super(0, new Result());
    }

    /**
     * These setters only store values in public fields that nothing here reads, apart from the
     * image flag. In the SDK they configure the native recognizer.
     */
    public void setDetectGlare(boolean detectGlare) { this.detectGlare = detectGlare; }
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) { this.fullDocumentImageDpi = fullDocumentImageDpi; }
    @Override public void setReturnFullDocumentImage(boolean returnFullDocumentImage) { this.returnFullDocumentImage = returnFullDocumentImage; }
    @Override public boolean shouldReturnFullDocumentImage() { return returnFullDocumentImage; }

    public static final class Result extends Recognizer.Result {
        public String armyNumber = "";
        public DateResult dateOfExpiry = new DateResult(null, "");
        public DateResult dateOfIssue = new DateResult(null, "");
        public Image fullDocumentImage;

        public Result() { super(0); }

        public String getArmyNumber() { return armyNumber; }
        public DateResult getDateOfExpiry() { return dateOfExpiry; }
        public DateResult getDateOfIssue() { return dateOfIssue; }
        /**
         * Gives null unless fullDocumentImage was assigned, whatever the image flag says.
         */
        public Image getFullDocumentImage() { return fullDocumentImage; }
    }
}

// Stand-in for com.microblink.entities.recognizers.blinkid.germany.GermanyPassportRecognizer: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkid.germany;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.image.Image;
import com.microblink.results.date.DateResult;

/** Its Result holds what is set on it (the engine that would fill it is native). */
public class GermanyPassportRecognizer extends Recognizer<GermanyPassportRecognizer.Result> implements FullDocumentImageOptions {
    public boolean detectGlare;
    public int fullDocumentImageDpi;
    public boolean returnFullDocumentImage;

    public GermanyPassportRecognizer() {
        super(0, new Result());
    }

    public void setDetectGlare(boolean detectGlare) { this.detectGlare = detectGlare; }
    /**
     * Stores any value without a range check, whereas the SDK's setter first calls
     * DpiOptionsUtils.checkDpiRange, which throws IllegalArgumentException for a value outside 100
     * to 400.
     */
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) { this.fullDocumentImageDpi = fullDocumentImageDpi; }
    @Override public void setReturnFullDocumentImage(boolean returnFullDocumentImage) { this.returnFullDocumentImage = returnFullDocumentImage; }
    @Override public boolean shouldReturnFullDocumentImage() { return returnFullDocumentImage; }

    public static final class Result extends Recognizer.Result {
        public String authority = "";
        public DateResult dateOfIssue = new DateResult(null, "");
        public String givenName = "";
        public String surname = "";
        public MrzResult mrzResult = new MrzResult();
        public String nationality = "";
        public String placeOfBirth = "";
        public Image fullDocumentImage;

        public Result() { super(0); }

        public String getAuthority() { return authority; }
        public DateResult getDateOfIssue() { return dateOfIssue; }
        public String getGivenName() { return givenName; }
        public String getSurname() { return surname; }
        public MrzResult getMrzResult() { return mrzResult; }
        public String getNationality() { return nationality; }
        public String getPlaceOfBirth() { return placeOfBirth; }
        public Image getFullDocumentImage() { return fullDocumentImage; }
    }
}

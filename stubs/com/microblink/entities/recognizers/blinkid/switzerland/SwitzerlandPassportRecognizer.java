// Stand-in for com.microblink.entities.recognizers.blinkid.switzerland.SwitzerlandPassportRecognizer: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkid.switzerland;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.image.Image;
import com.microblink.results.date.DateResult;

/** Its Result holds what is set on it (the engine that would fill it is native). */
public class SwitzerlandPassportRecognizer extends Recognizer<SwitzerlandPassportRecognizer.Result> implements FullDocumentImageOptions {
    public boolean detectGlare;
    public int fullDocumentImageDpi;
    public boolean returnFullDocumentImage;

    public SwitzerlandPassportRecognizer() {
        super(0, new Result());
    }

    public void setDetectGlare(boolean detectGlare) { this.detectGlare = detectGlare; }
    /**
     * Keeps whatever DPI is given, while the SDK's setter validates it through
     * DpiOptionsUtils.checkDpiRange and throws IllegalArgumentException for values outside 100 to
     * 400, such as 72 or 600.
     */
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) { this.fullDocumentImageDpi = fullDocumentImageDpi; }
    @Override public void setReturnFullDocumentImage(boolean returnFullDocumentImage) { this.returnFullDocumentImage = returnFullDocumentImage; }
    @Override public boolean shouldReturnFullDocumentImage() { return returnFullDocumentImage; }

    public static final class Result extends Recognizer.Result {
        public String authority = "";
        public DateResult dateOfBirth = new DateResult(null, "");
        public DateResult dateOfExpiry = new DateResult(null, "");
        public DateResult dateOfIssue = new DateResult(null, "");
        public String givenName = "";
        public String surname = "";
        public MrzResult mrzResult = new MrzResult();
        public String passportNumber = "";
        public String placeOfOrigin = "";
        public String sex = "";
        public Image fullDocumentImage;

        public Result() { super(0); }

        public String getAuthority() { return authority; }
        public DateResult getDateOfBirth() { return dateOfBirth; }
        public DateResult getDateOfExpiry() { return dateOfExpiry; }
        public DateResult getDateOfIssue() { return dateOfIssue; }
        public String getGivenName() { return givenName; }
        public String getSurname() { return surname; }
        public MrzResult getMrzResult() { return mrzResult; }
        public String getPassportNumber() { return passportNumber; }
        public String getPlaceOfOrigin() { return placeOfOrigin; }
        public String getSex() { return sex; }
        public Image getFullDocumentImage() { return fullDocumentImage; }
    }
}

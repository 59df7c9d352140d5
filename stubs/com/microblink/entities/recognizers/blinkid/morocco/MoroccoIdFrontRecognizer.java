// Stand-in for com.microblink.entities.recognizers.blinkid.morocco.MoroccoIdFrontRecognizer: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkid.morocco;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.image.Image;
import com.microblink.results.date.DateResult;

/** Its Result holds what is set on it (the engine that would fill it is native). */
public class MoroccoIdFrontRecognizer extends Recognizer<MoroccoIdFrontRecognizer.Result> implements FullDocumentImageOptions {
    public boolean detectGlare;
    public int fullDocumentImageDpi;
    public boolean returnFullDocumentImage;

    public MoroccoIdFrontRecognizer() {
        super(0, new Result());
    }

    public void setDetectGlare(boolean detectGlare) { this.detectGlare = detectGlare; }
    /**
     * No range check in this stub, unlike the SDK, where a DPI outside 100 to 400 makes
     * DpiOptionsUtils.checkDpiRange throw IllegalArgumentException before the value is stored.
     */
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) { this.fullDocumentImageDpi = fullDocumentImageDpi; }
    @Override public void setReturnFullDocumentImage(boolean returnFullDocumentImage) { this.returnFullDocumentImage = returnFullDocumentImage; }
    @Override public boolean shouldReturnFullDocumentImage() { return returnFullDocumentImage; }

    public static final class Result extends Recognizer.Result {
        public DateResult dateOfBirth = new DateResult(null, "");
        public DateResult dateOfExpiry = new DateResult(null, "");
        public String documentNumber = "";
        public String name = "";
        public String placeOfBirth = "";
        public String sex = "";
        public String surname = "";
        public Image fullDocumentImage;

        public Result() { super(0); }

        public DateResult getDateOfBirth() { return dateOfBirth; }
        public DateResult getDateOfExpiry() { return dateOfExpiry; }
        public String getDocumentNumber() { return documentNumber; }
        public String getName() { return name; }
        public String getPlaceOfBirth() { return placeOfBirth; }
        public String getSex() { return sex; }
        public String getSurname() { return surname; }
        public Image getFullDocumentImage() { return fullDocumentImage; }
    }
}

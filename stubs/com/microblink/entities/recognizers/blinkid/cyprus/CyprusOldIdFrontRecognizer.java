// Stand-in for com.microblink.entities.recognizers.blinkid.cyprus.CyprusOldIdFrontRecognizer: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkid.cyprus;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.image.Image;

/** Its Result holds what is set on it (the engine that would fill it is native). */
public class CyprusOldIdFrontRecognizer extends Recognizer<CyprusOldIdFrontRecognizer.Result> implements FullDocumentImageOptions {
    public boolean detectGlare;
    public int fullDocumentImageDpi;
    public boolean returnFullDocumentImage;

    public CyprusOldIdFrontRecognizer() {
        super(0, new Result());
    }

    /**
     * Only stores the flag in a public field. In the SDK the setter configures the native
     * recognizer, but here detectGlare and the DPI are never read.
     */
    public void setDetectGlare(boolean detectGlare) { this.detectGlare = detectGlare; }
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) { this.fullDocumentImageDpi = fullDocumentImageDpi; }
    @Override public void setReturnFullDocumentImage(boolean returnFullDocumentImage) { this.returnFullDocumentImage = returnFullDocumentImage; }
    @Override public boolean shouldReturnFullDocumentImage() { return returnFullDocumentImage; }

    public static final class Result extends Recognizer.Result {
        public String documentNumber = "";
        public String idNumber = "";
        public String name = "";
        public String surname = "";
        public Image fullDocumentImage;

        public Result() { super(0); }

        public String getDocumentNumber() { return documentNumber; }
        public String getIdNumber() { return idNumber; }
        public String getName() { return name; }
        public String getSurname() { return surname; }
        /**
         * Null unless assigned directly; setReturnFullDocumentImage(true) does not fill it.
         */
        public Image getFullDocumentImage() { return fullDocumentImage; }
    }
}

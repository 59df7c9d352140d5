// Stand-in for com.microblink.entities.recognizers.blinkbarcode.pdf417.Pdf417Recognizer: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkbarcode.pdf417;

import com.microblink.entities.recognizers.Recognizer;

/** Its Result holds what is set on it (the engine that would fill it is native). */
public class Pdf417Recognizer extends Recognizer<Pdf417Recognizer.Result> {

    public Pdf417Recognizer() {
        super(0, new Result());
    }


    public static final class Result extends Recognizer.Result {
        public String stringData = "";
        public byte[] rawData;
        public boolean isUncertain;

        public Result() { super(0); }

        public String getStringData() { return stringData; }
        public byte[] getRawData() { return rawData; }
        public boolean isUncertain() { return isUncertain; }
    }
}

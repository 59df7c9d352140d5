/*
 * Declares a result whose issuer lookup follows the main recognizer's rule: the native int is a
 * position in LegacyCardIssuer, and -1 yields null. getCombinedResult always returns null.
 */
package com.microblink.entities.recognizers.blinkcard.legacy;

import com.microblink.entities.recognizers.blinkid.CombinedResult;

@Deprecated()
public class LegacyBlinkCardRecognizerTemplate {

    public static class Result {

        public native static int issuerNativeGet(long ptr);

        public LegacyCardIssuer getIssuer() {
            int issuerVal = issuerNativeGet(0);

            if (issuerVal == -1) {
                return null;
            }

            return LegacyCardIssuer.values()[issuerVal];
        }

        @Override
        public String toString() {
            return "Legacy BlinkCard Recognizer";
        }
    }

    public CombinedResult getCombinedResult() {
        return null;
    }

}

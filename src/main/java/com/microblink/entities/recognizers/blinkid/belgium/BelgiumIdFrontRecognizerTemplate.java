/*
 * Holder class whose nested Result only supplies the display label used by
 * BelgiumIdFrontRecognizer.Result.
 */
package com.microblink.entities.recognizers.blinkid.belgium;

/**
 * Companion class for {@link BelgiumIdFrontRecognizer} and {@link BelgiumIdFrontRecognizer.Result}.
 */
@Deprecated
public class BelgiumIdFrontRecognizerTemplate {

    /**
     * Companion class for {@link BelgiumIdFrontRecognizer.Result}.
     */
    public static class Result {

        /**
         * Returns a human-readable {@link java.lang.String} naming the recognizer.
         *
         * @return This method will always return "Belgium Id Front Recognizer".
         */
        @Override
        public String toString() {
            // Matches exactly the string that BelgiumIdFrontRecognizer.Result.toString returns.
            return "Belgium Id Front Recognizer";
        }
    }
}

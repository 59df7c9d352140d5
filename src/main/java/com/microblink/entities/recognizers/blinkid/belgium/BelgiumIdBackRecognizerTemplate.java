/*
 * Holder class whose nested Result only supplies the display label used by
 * BelgiumIdBackRecognizer.Result.
 */
package com.microblink.entities.recognizers.blinkid.belgium;

/**
 * Companion class for {@link BelgiumIdBackRecognizer} and {@link BelgiumIdBackRecognizer.Result}.
 */
@Deprecated
public class BelgiumIdBackRecognizerTemplate {

    /**
     * Companion class for {@link BelgiumIdBackRecognizer.Result}.
     */
    public static class Result {

        /**
         * Returns a human-readable {@link java.lang.String} naming the recognizer.
         *
         * @return This method will always return "Belgium Id Back Recognizer".
         */
        @Override
        public String toString() {
            // Matches, character for character, the string that
            // BelgiumIdBackRecognizer.Result.toString returns.
            return "Belgium Id Back Recognizer";
        }
    }
}

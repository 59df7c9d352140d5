/*
 * Declares a placeholder whose nested Result only gives the same fixed label as the recognizer's
 * real Result.
 */
package com.microblink.entities.recognizers.blinkid.germany;

/**
 * Template for a recognizer of old Germany ID documents.
 */
@Deprecated
public class GermanyIdOldRecognizerTemplate {

    @SuppressWarnings("unused")
    public static class Result {
        /**
         * Returns a human readable representation of this Recognizer result, but does NOT contain
         * values of relevant fields.
         */
        @Override
        public String toString() {
            // Returns the fixed label without any recognized field values.
            return "Germany Id Old Recognizer";
        }
    }

}

/*
 * Deprecated holder whose nested Result only returns the same fixed name as the recognizer's
 * result.
 */
package com.microblink.entities.recognizers.blinkid.egypt;

@Deprecated
public class EgyptIdFrontRecognizerTemplate {
    public static class Result {
        /** String representation. */
        @Override
        public String toString() {
            return "Egypt Id Front Recognizer";
        }
    }
}

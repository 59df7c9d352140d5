/*
 * Holds only a nested Result whose toString returns the recognizer Result's display name, with no
 * native handle behind it.
 */
package com.microblink.entities.recognizers.blinkid.mexico;

/**
 * Entity template for MexicoVoterIdFrontRecognizer.
 */
@Deprecated
public class MexicoVoterIdFrontRecognizerTemplate {
    public static class Result {
        @Override
        public String toString() {
            return "Mexico Voter Id Front Recognizer";
        }
    }
}

/*
 * Holds only a nested Result whose toString returns the same fixed label as the native-backed
 * result, with no scanning logic of its own.
 */
package com.microblink.entities.recognizers.blinkid.australia;

/**
 * Recognizer used for scanning the back side of Australian Driver's licenses.
 */
@Deprecated
public class AustraliaDlBackRecognizerTemplate {

    /**
     * Result of AustraliaDlBackRecognizer.
     */
    public static class Result {

        @Override
        public String toString() {
            return "Australia Dl Back Recognizer";
        }
    }
}

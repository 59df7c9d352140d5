/*
 * Holds only a nested Result whose toString returns the same fixed label as the recognizer's
 * Result.
 */
package com.microblink.entities.recognizers.blinkid.switzerland;

/**
 *
 * @deprecated This class is deprecated.
 */
@Deprecated
public class SwitzerlandIdBackRecognizerTemplate {
    public static class Result {
        @Override
        public String toString() {
            return "Switzerland Id Back Recognizer";
        }
    }
}

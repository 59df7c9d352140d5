/*
 * Provides just a nested Result class whose toString yields a constant label string.
 */
package com.microblink.entities.recognizers.blinkid.cyprus;

@Deprecated
public class CyprusIdFrontRecognizerTemplate {
    public static class Result {
        public String toString() {
            return "Cyprus Id Front Recognizer";
        }
    }
}

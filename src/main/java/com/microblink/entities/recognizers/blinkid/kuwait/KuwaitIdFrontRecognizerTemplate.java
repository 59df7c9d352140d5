/*
 * Holds only a Result type whose toString returns the front-side label.
 */
package com.microblink.entities.recognizers.blinkid.kuwait;

@Deprecated
public class KuwaitIdFrontRecognizerTemplate {

    public static class Result {

        @Override
        public String toString() {
            return "Kuwait Id Front Recognizer";
        }
    }
}

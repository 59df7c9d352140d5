/*
 * Holds only a Result type whose toString returns the back-side label.
 */
package com.microblink.entities.recognizers.blinkid.kuwait;

@Deprecated
public class KuwaitIdBackRecognizerTemplate {

    public static class Result {

        @Override
        public String toString() {
            return "Kuwait Id Back Recognizer";
        }
    }
}

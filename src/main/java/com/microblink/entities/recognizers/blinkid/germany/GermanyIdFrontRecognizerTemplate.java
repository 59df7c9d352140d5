/*
 * Declares only a Result type, whose toString returns the same fixed label as
 * GermanyIdFrontRecognizer.Result and which holds no fields or native state.
 */
package com.microblink.entities.recognizers.blinkid.germany;

/**
 * Template of the Germany ID front side recognizer.
 *
 * @deprecated This recognizer is deprecated.
 */
@Deprecated
public class GermanyIdFrontRecognizerTemplate {

    /**
     * The result of {@link GermanyIdFrontRecognizer}.
     */
    public static class Result {

        @Override
        public String toString() {
            return "Germany Id Front Recognizer";
        }
    }
}

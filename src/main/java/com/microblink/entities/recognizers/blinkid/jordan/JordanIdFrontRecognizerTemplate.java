/*
 * Holds a plain Result type whose only behavior is a toString returning the same label as
 * JordanIdFrontRecognizer.Result; it wraps no native state.
 */
package com.microblink.entities.recognizers.blinkid.jordan;

/**
 * <h2>Photo Jordan Id Front</h2>
 * <p>
 * Recognizer which performs scanning of the front side of Jordan Id.
 * Result of the recognition will be of type {@link JordanIdFrontRecognizerTemplate.Result}
 * <p>
 */
@Deprecated
public class JordanIdFrontRecognizerTemplate {


    /**
     * <h2>Jordan Id Front fields</h2>
     * <p>
     * Result object for {@link JordanIdFrontRecognizer} Recognizer.
     * </p>
     */
    public static class Result {


        @Override
        public String toString() {
            // Kept identical to the label in JordanIdFrontRecognizer.Result.
            return "Jordan Id Front Recognizer";
        }
    }
}

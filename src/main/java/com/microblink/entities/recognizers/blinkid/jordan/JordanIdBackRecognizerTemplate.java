/*
 * Holds a plain Result type whose only behavior is a toString returning the same label as
 * JordanIdBackRecognizer.Result; it wraps no native state.
 */
package com.microblink.entities.recognizers.blinkid.jordan;

/**
 * <h2>Photo Jordan Id Back</h2>
 * <p>
 * Recognizer which performs scanning of the back side of Jordan Id.
 * Result of the recognition will be of type {@link JordanIdBackRecognizerTemplate.Result}
 * <p>
 */
@Deprecated
public class JordanIdBackRecognizerTemplate {

    /**
     * <h2> Photo Jordan Id Back Recognizer </h2>
     * <p>
     * Result object for {@link JordanIdBackRecognizer} Recognizer.
     * </p>
     */
    public static class Result {

        @Override
        public String toString() {
            // Kept identical to the label in JordanIdBackRecognizer.Result.
            return "Jordan Id Back Recognizer";
        }
    }
}

/*
 * Holds an empty Result type with no fields or native state, whose toString returns the same label
 * as NigeriaVoterIdBackRecognizer.Result.
 */
package com.microblink.entities.recognizers.blinkid.nigeria;

/**
 * Template for the {@link NigeriaVoterIdBackRecognizer}
 */
@Deprecated
public class NigeriaVoterIdBackRecognizerTemplate {

    /**
     * Result of the {@link NigeriaVoterIdBackRecognizer}
     */
    public static class Result {

        // empty class for template definition
        @Override
        public String toString() {
            return "Nigeria Voter Id Back Recognizer";
        }
    }
}

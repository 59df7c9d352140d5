/*
 * Declares an empty Result type with no fields or native state; its only behaviour is a toString
 * that returns a fixed label.
 */
package com.microblink.entities.recognizers.blinkid.passport;

/**
 * Template for the {@link PassportRecognizer}
 */
@Deprecated
public class PassportRecognizerTemplate {

    /**
     * Result of the {@link PassportRecognizer}
     */
    public static class Result {

        // empty class for template definition
        @Override
        public String toString() {
            return "Passport Recognizer";
        }
    }
}

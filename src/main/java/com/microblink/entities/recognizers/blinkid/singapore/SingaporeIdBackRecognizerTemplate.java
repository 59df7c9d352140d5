/*
 * Holds a Result whose toString gives the same name as the recognizer's result.
 */
package com.microblink.entities.recognizers.blinkid.singapore;

@Deprecated
public class SingaporeIdBackRecognizerTemplate {

    public static class Result {
        @Override
        public String toString() {
            return "Singapore Id Back Recognizer";
        }
    }
}

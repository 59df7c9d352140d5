/*
 * Holds only a nested Result whose toString returns a fixed recognizer label.
 */
package com.microblink.entities.recognizers.blinkid.cyprus;

@Deprecated
public class CyprusIdBackRecognizerTemplate {
    public static class Result {
        public String toString() {
            return "Cyprus Id Back Recognizer";
        }
    }
}

/*
 * Holds a Result type whose only behaviour is a toString returning the same fixed label as the
 * recognizer's own Result.
 */
package com.microblink.entities.recognizers.blinkid.malaysia;

@Deprecated
@SuppressWarnings({"WeakerAccess", "unused"})
public class MalaysiaMyKasFrontRecognizerTemplate {


    /**
     * Represents result of the {@link com.microblink.entities.recognizers.blinkid.malaysia.MalaysiaMyKasFrontRecognizer}.
     */

    public static class Result {

        @Override
        public String toString() {
            return "Malaysia My Kas Front Recognizer";
        }
    }
}

/*
 * Holds only a nested Result whose toString returns the back recognizer's fixed label; it has no
 * native context, settings or fields.
 */
package com.microblink.entities.recognizers.blinkid.poland;

/**
 * This recognizer performs scanning of the back side of Polish ID documents. Does not perform image face extraction and parsing,
 * use {@link PolandIdFrontRecognizer} instead.
 */
@Deprecated
public class PolandIdBackRecognizerTemplate {

    /**
     * Describes a template supported result type.
     */
    public static class Result {
        @Override
        public String toString() {
            return "Poland Id Back Recognizer";
        }
    }
}

/*
 * Holds only a nested Result whose toString returns the front recognizer's fixed label, with no
 * native context or fields.
 */
package com.microblink.entities.recognizers.blinkid.poland;

/**
 * This recognizer performs scanning of the front side of Polish ID documents. For scanning the back side, see {@link PolandIdBackRecognizer}.
 */
@Deprecated
public class PolandIdFrontRecognizerTemplate {
    /**
     * Describes a template supported result type.
     */
    public static class Result {
        @Override
        public String toString() {
            return "Poland Id Front Recognizer";
        }
    }
}

/*
 * Declares an empty recognizer type and a stateless nested Result whose only behaviour is toString
 * returning a fixed label.
 */
package com.microblink.entities.recognizers.blinkid.switzerland;

@Deprecated
public class SwitzerlandIdFrontRecognizerTemplate {
    public SwitzerlandIdFrontRecognizerTemplate() {
    }

    public static class Result {
        public Result() {
        }

        @Override
        public String toString() {
            return "Switzerland Id Front Recognizer";
        }
    }
}

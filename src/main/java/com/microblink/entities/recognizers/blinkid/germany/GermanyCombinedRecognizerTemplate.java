/*
 * Deprecated type with a nested Result whose toString yields a fixed recognizer label; it holds no
 * state and calls no native code.
 */
package com.microblink.entities.recognizers.blinkid.germany;

import com.microblink.entities.recognizers.blinkid.CombinedResult;

@Deprecated
public class GermanyCombinedRecognizerTemplate {

    public static class Result {

        @Override
        public String toString() {
            return "Germany Combined Recognizer";
        }
    }


    public CombinedResult getCombinedResult() {
        return null;
    }
}

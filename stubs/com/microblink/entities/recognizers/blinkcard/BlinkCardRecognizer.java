// Stand-in for com.microblink.entities.recognizers.blinkcard.BlinkCardRecognizer: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkcard;

import com.microblink.entities.recognizers.Recognizer;

/** Reads payment cards; its Result holds what is set on it. */
public class BlinkCardRecognizer extends Recognizer<BlinkCardRecognizer.Result> {
    public BlinkCardRecognizer() { super(0, new Result()); }

    public static final class Result extends Recognizer.Result {
        public Result() { super(0); }
    }
}

// Stand-in for com.microblink.blinkid.secured.RecognizerEntry: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.blinkid.secured;

/** One recognizer of a run, as a usage ping reports it. */
public class RecognizerEntry {
    public static final class Status {
        public static final int EMPTY = 0;
        public static final int UNCERTAIN = 1;
        public static final int VALID = 2;

        private Status() { }
    }

    private final RecognizerInfo recognizer;
    public final boolean excludedFromPing;
    public final int status;

    public RecognizerEntry(RecognizerInfo recognizer, boolean excludedFromPing, int status) {
        this.recognizer = recognizer;
        this.excludedFromPing = excludedFromPing;
        this.status = status;
    }

    public RecognizerInfo getRecognizer() { return recognizer; }
}

// Stand-in for com.microblink.blinkid.secured.RecognizerEntry: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.blinkid.secured;

/** One recognizer of a run, as a usage ping reports it. */
public class RecognizerEntry {
    public enum Status { EMPTY, UNCERTAIN, VALID }

    private final Object recognizer;
    public final boolean excludedFromPing;
    public final Status status;

    public RecognizerEntry(Object recognizer, boolean excludedFromPing, Status status) {
        this.recognizer = recognizer;
        this.excludedFromPing = excludedFromPing;
        this.status = status;
    }

    public Object getRecognizer() { return recognizer; }
}

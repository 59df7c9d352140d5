// Stand-in for com.microblink.blinkid.secured.PingBatch: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.blinkid.secured;

import java.util.List;

public class PingBatch {
    public final List<RecognizerEntry> entries;
    public final int sessionNumber;

    public PingBatch(List<RecognizerEntry> entries, int sessionNumber) {
        this.entries = entries;
        this.sessionNumber = sessionNumber;
    }
}

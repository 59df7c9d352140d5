// Stand-in for com.microblink.blinkid.secured.PingBatcher: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.blinkid.secured;

import java.util.List;

public class PingBatcher {
    public PingBatch createBatch(List<RecognizerEntry> entries, int sessionNumber) {
        return new PingBatch(entries, sessionNumber);
    }
}

// Stand-in for com.microblink.blinkid.secured.ScanResult: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.blinkid.secured;

/** What a usage ping reports about one recognizer run. */
public class ScanResult {
    public final Object recognizer;
    public final TimeRange timeRange;

    public ScanResult(Object recognizer, TimeRange timeRange) {
        this.recognizer = recognizer;
        this.timeRange = timeRange;
    }
}

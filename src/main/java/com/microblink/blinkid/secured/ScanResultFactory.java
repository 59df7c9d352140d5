/*
 * Builds a ScanResult from the entry's recognizer and a TimeRange of the parse's start and end
 * clock times plus its end uptime.
 */
package com.microblink.blinkid.secured;

public final class ScanResultFactory {

    public static ScanResult createResult(RecognizerEntry entry, long parseStartClockTime, long parseEndClockTime, long parseEndUptimeTime) {
        return new ScanResult(entry.getRecognizer(), new TimeRange(parseStartClockTime, parseEndClockTime, parseEndUptimeTime));
    }

}

// Stand-in for com.microblink.blinkid.secured.TimeRange: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.blinkid.secured;

public class TimeRange {
    public final long startClockTime, endClockTime, endUptime;

    public TimeRange(long startClockTime, long endClockTime, long endUptime) {
        this.startClockTime = startClockTime;
        this.endClockTime = endClockTime;
        this.endUptime = endUptime;
    }
}

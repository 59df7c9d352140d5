// Stand-in for com.microblink.results.date.DateResult: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.results.date;

public class DateResult {
    private final Date date;
    private final String originalDateString;

    public DateResult(Date date, String originalDateString) {
        this.date = date; this.originalDateString = originalDateString;
    }

    public Date getDate() { return date; }
    public String getOriginalDateString() { return originalDateString; }
}

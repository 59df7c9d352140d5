// Stand-in for com.microblink.results.date.Date: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.results.date;

public class Date {
    private final int day, month, year;

    public Date(int day, int month, int year) { this.day = day; this.month = month; this.year = year; }

    public int getDay() { return day; }
    public int getMonth() { return month; }
    public int getYear() { return year; }
}

// Stand-in for com.microblink.entities.parsers.date.DateFormat: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.parsers.date;

public enum DateFormat {
    DATE_FORMAT_DDMMYYYY, DATE_FORMAT_DDMMYY, DATE_FORMAT_MMDDYYYY, DATE_FORMAT_MMDDYY,
    DATE_FORMAT_YYYYMMDD, DATE_FORMAT_YYMMDD, DATE_FORMAT_DDMMMYY, DATE_FORMAT_DDMMMYYYY,
    DATE_FORMAT_MMMDDYY, DATE_FORMAT_MMMDDYYYY, DATE_FORMAT_YYYYMMMDD, DATE_FORMAT_YYMMMDD
}

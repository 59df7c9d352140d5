package com.microblink.entities.parsers.date;

import com.microblink.results.date.DateResult;

/**
 * Template class holding the date formats used for date parsing.
 */
public class DateParserTemplate {

    /**
     * @return array of used date formats.
     */
    public DateFormat[] getDateFormats() {
        // Formats cross the native boundary as DateFormat ordinals, so reordering the enum
        // constants changes which format each stored int maps to; an int outside the enum range
        // throws ArrayIndexOutOfBoundsException.
        int[] formatInts = dateFormatsNativeGet(0);
        DateFormat[] dateFormats = new DateFormat[formatInts.length];
        for(int i = 0; i < formatInts.length; ++i) {
            dateFormats[i] = DateFormat.values()[formatInts[i]];
        }
        return dateFormats;
    }

    /**
     * @param dateFormats The date formats to be used for date parsing; {@code null} sets none.
     */
    public void setDateFormats(final DateFormat[] dateFormats) {
        int[] formatInts;
        if(dateFormats == null) {
            // A null array is sent as an empty int array, so null and an empty array both leave no
            // formats set.
            formatInts = new int[0];
        } else {
            formatInts = new int[dateFormats.length];
        }

        for(int i = 0; i < formatInts.length; ++i) {
            // A null element throws NullPointerException here, before anything is passed to native
            // code.
            formatInts[i] = dateFormats[i].ordinal();
        }
        dateFormatsNativeSet(0, formatInts);
    }

    /**
     * Class representing result of date parser.
     */
    public class Result {

        /**
         * Date result. For more information about date result, take a look at {@link DateResult} reference page.
         */
        public DateResult dateResult;

        @Override
        public String toString() {
            // Throws NullPointerException while dateResult is still null.
            return dateResult.getOriginalDateString();
        }
    }

    public static native int[] dateFormatsNativeGet(long nativeContext);

    public static native void dateFormatsNativeSet(long nativeContext, int[] formatInts);

}

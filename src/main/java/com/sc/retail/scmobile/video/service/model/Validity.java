/*
 * Holds the dates, as "dd/MM/yyyy" strings, between which a VideoInfo is shown.
 */
package com.sc.retail.scmobile.video.service.model;

public class Validity {

    public String from;
    public String to;

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }
}

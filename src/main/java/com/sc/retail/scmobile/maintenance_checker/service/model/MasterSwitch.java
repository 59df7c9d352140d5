package com.sc.retail.scmobile.maintenance_checker.service.model;

import java.util.Map;

/**
 * Global maintenance switch with a time window and messages.
 */
public class MasterSwitch {

    /**
     * Message values are untyped, so callers must check each value's type.
     */
    public Map<String, ?> messages;
    /**
     * Dates are kept as the raw strings from the JSON and parsed elsewhere.
     */
    public String startDate;
    public String endDate;
    /**
     * Link stored as a raw string.
     */
    public String ibankUrl;

    /**
     * 
     * @return
     *     The messages
     */
    public Map<String, ?> getMessages() {
        return messages;
    }

    /**
     * 
     * @param messages
     *     The messages
     */
    public void setMessages(Map<String, ?> messages) {
        this.messages = messages;
    }

    /**
     * 
     * @return
     *     The startDate
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * 
     * @param startDate
     *     The startDate
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * 
     * @return
     *     The endDate
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * 
     * @param endDate
     *     The endDate
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * 
     * @return
     *     The ibankUrl
     */
    public String getIbankUrl() {
        return ibankUrl;
    }

    /**
     * 
     * @param ibankUrl
     *     The ibankUrl
     */
    public void setIbankUrl(String ibankUrl) {
        this.ibankUrl = ibankUrl;
    }

}

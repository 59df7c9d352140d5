/*
 * Mutable record of one video's timestamp, display time, download status and downloaded assets, as
 * a map of string keys to string values. It also holds string constants for the status values and
 * other keys.
 */
package com.sc.retail.scmobile.video.service.model;

import java.util.HashMap;
import java.util.Map;

public class DynamicVideo {
    public String timestamp;
    public String displayTime;
    /**
     * New instances start as INPROGRESS; COMPLETED is the other status constant defined below.
     */
    public String downloadStatus = INPROGRESS;
    /**
     * Starts as an empty map so that getDownloadedAssets is non-null by default;
     * setDownloadedAssets replaces the reference without copying it, and can set it to null.
     */
    public Map<String,String> downloadedAssets = new HashMap<>();

    public static final String DYNAMIC_VIDEO_CONTENT ="dynamicVideoContent";
    public static final String INPROGRESS = "INPROGRESS";
    public static final String COMPLETED = "COMPLETED";
    public static final String DAY = "day";
    public static final String NIGHT = "night";

    public String getDisplayTime() {
        return displayTime;
    }

    public String getDownloadStatus() {
        return downloadStatus;
    }

    public Map<String, String> getDownloadedAssets() {
        return downloadedAssets;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setDownloadedAssets(Map<String, String> downloadedAssets) {
        this.downloadedAssets = downloadedAssets;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}

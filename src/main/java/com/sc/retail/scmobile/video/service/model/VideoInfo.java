/*
 * Gson model for one entry of the list returned by UDPConfigService. It holds the video URL,
 * display time, timestamp, validity and images. All fields are public and also have plain getters
 * and setters. Every field except imagesInfo is read from a JSON key with the same name as the
 * field.
 */
package com.sc.retail.scmobile.video.service.model;

import com.google.gson.annotations.SerializedName;

public class VideoInfo {
    public String videoDisplayTime;
    public String videoURL;
    /**
     * Read from the JSON key "images" rather than the field name.
     */
    @SerializedName("images")
    public ImagesInfo imagesInfo;
    public Validity validity;
    /**
     * Kept as the raw string from the JSON; nothing in this class parses it.
     */
    public String timestamp;

    public ImagesInfo getImagesInfo() {
        return imagesInfo;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public Validity getValidity() {
        return validity;
    }

    public String getVideoDisplayTime() {
        return videoDisplayTime;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setImagesInfo(ImagesInfo imagesInfo) {
        this.imagesInfo = imagesInfo;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setValidity(Validity validity) {
        this.validity = validity;
    }

    public void setVideoDisplayTime(String videoDisplayTime) {
        this.videoDisplayTime = videoDisplayTime;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }
}

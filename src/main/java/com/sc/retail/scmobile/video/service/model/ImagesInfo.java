/*
 * Gson model for the "images" object of a VideoInfo, which maps each key under its "android" entry
 * to an ImageType.
 */
package com.sc.retail.scmobile.video.service.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ImagesInfo {
    /**
     * Gson fills this field from the JSON key "android"; if that key is absent, the field stays
     * null.
     */
    @SerializedName("android")
    public Map<String, ImageType> androidImageInfo;

    public Map<String, ImageType> getAndroidImageInfo() {
        return androidImageInfo;
    }

    public void setAndroidImageInfo(Map<String, ImageType> androidImageInfo) {
        this.androidImageInfo = androidImageInfo;
    }
}

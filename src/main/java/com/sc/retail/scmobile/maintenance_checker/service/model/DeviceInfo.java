package com.sc.retail.scmobile.maintenance_checker.service.model;

import java.util.Map;

/**
 * Per-platform version and update settings, filled from the settings JSON.
 */
public class DeviceInfo {

    /**
     * Holds a single version, as a string, distinct from allowedVersions.
     */
    public String allowedVersion;
    /**
     * Kept as one string, not as a list.
     */
    public String allowedVersions;
    public String updateURL;
    /**
     * Values are untyped, so callers must check each value's type before using it.
     */
    public Map<String, ?> messages;

    /**
     * 
     * @return
     *     The allowedVersion
     */
    public String getAllowedVersion() {
        return allowedVersion;
    }

    /**
     * 
     * @param allowedVersion
     *     The allowedVersion
     */
    public void setAllowedVersion(String allowedVersion) {
        this.allowedVersion = allowedVersion;
    }

    /**
     * 
     * @return
     *     The allowedVersions
     */
    public String getAllowedVersions() {
        return allowedVersions;
    }

    /**
     * 
     * @param allowedVersions
     *     The allowedVersions
     */
    public void setAllowedVersions(String allowedVersions) {
        this.allowedVersions = allowedVersions;
    }

    /**
     * 
     * @return
     *     The updateURL
     */
    public String getUpdateURL() {
        return updateURL;
    }

    /**
     * 
     * @param updateURL
     *     The updateURL
     */
    public void setUpdateURL(String updateURL) {
        this.updateURL = updateURL;
    }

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

}

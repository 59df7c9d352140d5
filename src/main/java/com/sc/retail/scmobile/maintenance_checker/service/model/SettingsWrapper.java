package com.sc.retail.scmobile.maintenance_checker.service.model;

/**
 * Top-level holder for the deserialized settings JSON.
 */
public class SettingsWrapper {
    /**
     * Null when the JSON has no settings object.
     */
    public Settings settings;

    /**
     *
     * @return
     * The settings
     */
    public Settings getSettings() {
        return settings;
    }

    /**
     *
     * @param settings
     * The settings
     */
    public void setSettings(Settings settings) {
        this.settings = settings;
    }
}

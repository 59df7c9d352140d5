/*
 * Griffon plugin that sets the analytics debug API flag in the SDK configuration. Enabling sends
 * it as true and disabling sends it as null. The init, event and session callbacks do nothing.
 */
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

/**
 * GriffonPluginAnalytics turns on the analytics debug API while Griffon is enabled and clears it again when disabled.
 */
public class GriffonPluginAnalytics implements Griffon.Plugin {

    @Override
    public String getName() {
        return "com.adobe.griffon";
    }

    @Override
    public void onInit() {

    }

    @Override
    public void onEnable() {
        // The update map carries only this single key.
        Map<String, Object> configDictionary = new HashMap<String, Object>();
        configDictionary.put("analytics.debugApiEnabled", true);
        MobileCore.updateConfiguration(configDictionary);
    }

    @Override
    public void onDisable(int reason) {
        Map<String, Object> configDictionary = new HashMap<String, Object>();
        // The disable reason is ignored, and the flag is sent as null rather than false.
        configDictionary.put("analytics.debugApiEnabled", null);
        MobileCore.updateConfiguration(configDictionary);
    }

    @Override
    public void onEvent(GriffonEvent event) {

    }

    @Override
    public void onSession(GriffonSession session) {

    }
}

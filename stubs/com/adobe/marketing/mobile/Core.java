// Stand-in for the Adobe Experience Platform Mobile SDK (not served), under the member names its
// callers use (R8-renamed). See README "Stand-ins".
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Core {
    /** the event hub */
    public final EventHub b = new EventHub();

    /**
     * Registers the Configuration module: a configure-with-app-id request brings the app's
     * configuration, which the setting adobe.configuration (a JSON map) gives in the place of the
     * configuration server's answer.
     */
    public Core() {
        b.register(new ModuleEventListener<Core>(this, EventType.g, EventSource.f) {
            @Override
            public void hear(Event event) {
                if (event.g != null && event.g.a("config.appId")) {
                    MobileCore.updateConfiguration(appConfiguration());
                }
            }
        });
    }

    private static Map<String, Object> appConfiguration() {
        Map<String, Object> configuration = new HashMap<>();
        try {
            JSONObject json = new JSONObject(System.getProperty("adobe.configuration", "{}"));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                configuration.put(key, json.get(key));
            }
        } catch (JSONException e) {
            Log.a("Configuration", "Unreadable configuration (%s)", e.getMessage());
        }
        return configuration;
    }
}

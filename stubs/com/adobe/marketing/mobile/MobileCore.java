// Stand-in for the Adobe Experience Platform Mobile SDK (not served), under the member names its
// callers use (R8-renamed). See README "Stand-ins".
package com.adobe.marketing.mobile;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobileCore {
    /** the core, set once the application is given */
    public static Core a_5;
    public static Application application;
    public static String advertisingIdentifier;
    /** trackAction and trackState calls: {name, context data} */
    public static final List<Object[]> actions = new ArrayList<>();
    public static final List<Object[]> states = new ArrayList<>();

    /** setApplication */
    public static void h(Application app) {
        application = app;
        if (a_5 == null) {
            a_5 = new Core();
        }
    }

    /** getCore */
    public static Core d() {
        return a_5;
    }

    /** start: the SDK is up at once */
    public static void i(AdobeCallback callback) {
        callback.call(null);
    }

    /** setAdvertisingIdentifier */
    public static void g(String id) {
        advertisingIdentifier = id;
    }

    /** trackAction */
    public static void j(String action, Map<String, String> contextData) {
        Log.c("MobileCore", "trackAction %s %s", action, contextData);
        actions.add(new Object[] {action, contextData});
    }

    /** trackState */
    public static void k(String state, Map<String, String> contextData) {
        Log.c("MobileCore", "trackState %s %s", state, contextData);
        states.add(new Object[] {state, contextData});
    }

    /** the configuration updates it was given, merged */
    public static final Map<String, Object> configuration = new java.util.HashMap<>();

    /** merges the update and dispatches the whole configuration as the configuration response */
    public static void updateConfiguration(Map<String, Object> update) {
        configuration.putAll(update);
        if (a_5 != null) {
            Event response = new Event("Configuration Response", EventType.g, EventSource.RESPONSE_CONTENT);
            response.g = new EventData();
            response.g.internalMap.putAll(configuration);
            a_5.b.h(response);
        }
    }
}

// Stand-in for the Adobe Experience Platform Mobile SDK (not served), under the member names its
// callers use (R8-renamed). See README "Stand-ins".
package com.adobe.marketing.mobile;

public final class EventType {
    /** CONFIGURATION */
    public static final EventType g = new EventType("com.adobe.eventType.configuration");
    /** GENERIC_LIFECYCLE */
    public static final EventType o = new EventType("com.adobe.eventType.generic.lifecycle");

    public final String name;

    private EventType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

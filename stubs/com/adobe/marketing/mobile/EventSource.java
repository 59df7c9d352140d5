// Stand-in for the Adobe Experience Platform Mobile SDK (not served), under the member names its
// callers use (R8-renamed). See README "Stand-ins".
package com.adobe.marketing.mobile;

public final class EventSource {
    /** REQUEST_CONTENT */
    public static final EventSource f = new EventSource("com.adobe.eventSource.requestContent");
    public static final EventSource RESPONSE_CONTENT = new EventSource("com.adobe.eventSource.responseContent");

    public final String name;

    private EventSource(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

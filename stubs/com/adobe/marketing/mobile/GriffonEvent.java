// Stand-in for the Adobe Experience Platform Mobile SDK (not served), under the member names its
// callers use. See README "Stand-ins".
package com.adobe.marketing.mobile;

import java.util.Map;

public class GriffonEvent {
    public final String vendor;
    public final String type;
    public final String eventId;
    public final Map<String, Object> payload;
    public final long timestamp;

    public GriffonEvent(String vendor, String type, Map<String, Object> payload) {
        this(vendor, type, null, payload, System.currentTimeMillis());
    }

    public GriffonEvent(String vendor, String type, String eventId, Map<String, Object> payload, long timestamp) {
        this.vendor = vendor;
        this.type = type;
        this.eventId = eventId;
        this.payload = payload;
        this.timestamp = timestamp;
    }
}

// Stand-in for the Adobe Experience Platform Mobile SDK (not served), under the member names its
// callers use (R8-renamed). See README "Stand-ins".
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

public class EventData {
    public final Map<String, Object> internalMap = new HashMap<>();

    /** putString */
    public EventData n(String key, String value) {
        internalMap.put(key, value);
        return this;
    }

    /** putStringMap */
    public EventData o(String key, Map<String, String> value) {
        internalMap.put(key, value);
        return this;
    }

    public Map<String, Object> toObjectMap() {
        return new HashMap<>(internalMap);
    }

    /** optString */
    public String g(String key, String fallback) {
        Object value = internalMap.get(key);
        return value instanceof String ? (String) value : fallback;
    }

    /** containsKey */
    public boolean a(String key) {
        return internalMap.containsKey(key);
    }
}

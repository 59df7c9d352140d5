// Stand-in for the Adobe Experience Platform Mobile SDK (not served), under the member names its
// callers use. See README "Stand-ins".
package com.adobe.marketing.mobile;

import java.util.Map;

public class Variant {
    private final Object value;

    private Variant(Object value) {
        this.value = value;
    }

    public static Variant getVariantFromMap(Map<String, Object> map, String key) {
        return new Variant(map == null ? null : map.get(key));
    }

    public String getString() throws VariantException {
        if (!(value instanceof String)) {
            throw new VariantException("not a string: " + value);
        }
        return (String) value;
    }
}

// Stand-in for the Adobe Experience Platform Mobile SDK (not served), under the member names its
// callers use (R8-renamed). See README "Stand-ins".
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.List;

public class EventHub {
    /** the shared state that marks a pending state */
    public static final EventData r = new EventData();
    public final List<Event> events = new ArrayList<>();

    /** dispatch: kept in order */
    public void h(Event event) {
        events.add(event);
    }
}

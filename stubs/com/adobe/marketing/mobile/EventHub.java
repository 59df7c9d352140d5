// Stand-in for the Adobe Experience Platform Mobile SDK (not served), under the member names its
// callers use (R8-renamed). See README "Stand-ins".
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventHub {
    /** the shared state that marks a pending state */
    public static final EventData r = new EventData();
    public final List<Event> events = new ArrayList<>();
    private final List<ModuleEventListener<?>> listeners = new CopyOnWriteArrayList<>();

    /** registerListener: hears the events of its type and source */
    public void register(ModuleEventListener<?> listener) {
        listeners.add(listener);
    }

    /** dispatch: kept in order and handed to the listeners of the event's type and source */
    public void h(Event event) {
        Log.c("EventHub", "dispatch %s %s", event.name, event.g == null ? "{}" : event.g.internalMap);
        events.add(event);
        for (ModuleEventListener<?> listener : listeners) {
            if (listener.type == event.type && listener.source == event.source) {
                listener.hear(event);
            }
        }
    }
}

/*
 * Mirrors every event this listener hears into Griffon. Once a parent extension is confirmed, the
 * event is recorded through setLastEvent. Then a GriffonEvent is dispatched that carries the
 * event's name, lowercased type and source, unique identifier, data and event number.
 */
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

/**
 * GriffonListenerHubWildcard is a catch-all listener.
 * Every event it hears is recorded as the last event and dispatched as a {@link com.adobe.marketing.mobile.GriffonEvent}
 */
public class GriffonListenerHubWildcard extends ExtensionListener {
    public GriffonListenerHubWildcard(final ExtensionApi extensionApi, final String type, final String source) {
        super(extensionApi, type, source);
    }

    @Override
    public void hear(final Event event) {
        Griffon griffon = (Griffon) getParentExtension();

        if (griffon == null) {
            return;
        }

        // The last event is stored before dispatch, so it is already updated by the time dispatch
        // runs.
        Griffon.setLastEvent(event);
        Map<String, Object> eventData = new HashMap<String, Object>();
        eventData.put("ACPExtensionEventName", event.getName());
        // Type and source names are lowercased, so names that differ only in case end up in one
        // form.
        eventData.put("ACPExtensionEventType", event.getType().getName().toLowerCase());
        eventData.put("ACPExtensionEventSource", event.getSource().getName().toLowerCase());
        eventData.put("ACPExtensionEventUniqueIdentifier", event.getUniqueIdentifier());
        eventData.put("ACPExtensionEventData", event.getEventData());
        eventData.put("ACPExtensionEventNumber", event.getEventNumber());

        // The third constructor argument is left null, and the original event's timestamp is
        // passed instead of the dispatch time.
        GriffonEvent griffonEvent = new GriffonEvent("com.adobe.marketing.mobile.sdk", event.getName(), null, eventData, event.getTimestamp());
        Griffon.dispatch(griffonEvent);
    }
}

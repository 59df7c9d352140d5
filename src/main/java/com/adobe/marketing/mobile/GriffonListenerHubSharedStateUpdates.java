/*
 * Reacts to shared state change events. The owner name in the event data chooses which extension's
 * shared state to read, with this event passed along to the lookup. That state is wrapped together
 * with its owner and sent through Griffon's static dispatch. A missing parent, missing data or
 * null state ends handling silently, while failing to read the owner is logged at debug level.
 */
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

/**
 * GriffonListenerHubSharedStateUpdates listens for shared state change events, retrieves the shared state
 * of the extension that owns it and dispatches its contents as a {@link GriffonEvent}.
 */
public class GriffonListenerHubSharedStateUpdates extends ExtensionListener {
    private static final String LOG_SOURCE = "Griffon";

    public GriffonListenerHubSharedStateUpdates(final ExtensionApi extensionApi, final String type, final String source) {
        super(extensionApi, type, source);
    }

    @Override
    public void hear(final Event event) {
        Griffon griffon = (Griffon) getParentExtension();

        if (griffon == null) {
            return;
        }

        EventData eventData = event.getData();

        if (eventData == null) {
            return;
        }

        try {
            // A missing or non-string stateowner entry throws here, so getSharedState is never
            // called.
            String stateOwner = Variant.getVariantFromMap(eventData.internalMap, "stateowner").getString();
            // This is the only instance call on the parent, which is why the null check above must
            // run first.
            EventData stateOwnerEventData = griffon.getApi().getSharedState(stateOwner, event);
            // A null result means there is no state to report for this owner, so nothing is
            // dispatched.
            if (stateOwnerEventData != null) {
                Map<String, Object> data = stateOwnerEventData.toObjectMap();
                // The dispatched payload has exactly two keys: state.data holds the owner's state
                // as a plain object map, and ACPExtensionEventSource holds the owner name.
                Map<String, Object> dispatchEventData = new HashMap<String, Object>();
                dispatchEventData.put("state.data", data);
                dispatchEventData.put("ACPExtensionEventSource", stateOwner);
                Griffon.dispatch(new GriffonEvent("com.adobe.griffon", "Shared State Contents", dispatchEventData));
            }
        } catch (VariantException exception) {
            Log.debug(LOG_SOURCE, "Unable to extract state owner from shared state change event: " + exception.getLocalizedMessage());
        }
    }
}

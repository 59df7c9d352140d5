// Stand-in for the Adobe Experience Platform Mobile SDK (not served), under the member names its
// callers use. See README "Stand-ins".
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

public class ExtensionApi {
    /** the extension this api belongs to */
    public Extension extension;
    /** the shared states of the other extensions, by their name */
    public final Map<String, EventData> sharedStates = new HashMap<>();

    public EventData getSharedState(String stateOwner, Event event) {
        return sharedStates.get(stateOwner);
    }
}

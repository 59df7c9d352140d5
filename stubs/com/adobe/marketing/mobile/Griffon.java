// Stand-in for the Adobe Experience Platform Mobile SDK (not served), under the member names its
// callers use. See README "Stand-ins".
// The Assurance (Griffon) extension: keeps what its listeners hand it.
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.List;

public class Griffon extends Extension {
    public static String orgId;
    public static Event lastEvent;
    public static final List<GriffonEvent> dispatched = new ArrayList<>();

    public Griffon(ExtensionApi api) {
        super(api);
    }

    public static void setOrgId(String id) {
        orgId = id;
    }

    public static void setLastEvent(Event event) {
        lastEvent = event;
    }

    public static void dispatch(GriffonEvent event) {
        dispatched.add(event);
    }

    public interface Plugin {
        String getName();

        void onInit();

        void onEnable();

        void onDisable(int reason);

        void onEvent(GriffonEvent event);

        void onSession(GriffonSession session);
    }
}

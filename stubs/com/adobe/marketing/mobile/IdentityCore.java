// Stand-in for the Adobe Experience Platform Mobile SDK (not served), under the member names its
// callers use (R8-renamed). See README "Stand-ins".
package com.adobe.marketing.mobile;

public class IdentityCore {
    public final EventHub eventHub;
    public final IdentityExtension extension;

    /** registers the Identity extension on the hub */
    public IdentityCore(EventHub eventHub) {
        this.eventHub = eventHub;
        this.extension = new IdentityExtension(eventHub);
    }
}

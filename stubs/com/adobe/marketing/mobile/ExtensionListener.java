// Stand-in for the Adobe Experience Platform Mobile SDK (not served), under the member names its
// callers use. See README "Stand-ins".
package com.adobe.marketing.mobile;

public abstract class ExtensionListener {
    private final ExtensionApi api;

    protected ExtensionListener(ExtensionApi api, String type, String source) {
        this.api = api;
    }

    protected Extension getParentExtension() {
        return api.extension;
    }

    public abstract void hear(Event event);
}

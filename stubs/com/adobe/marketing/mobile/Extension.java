// Stand-in for the Adobe Experience Platform Mobile SDK (not served), under the member names its
// callers use. See README "Stand-ins".
package com.adobe.marketing.mobile;

public abstract class Extension {
    private final ExtensionApi api;

    protected Extension(ExtensionApi api) {
        this.api = api;
        api.extension = this;
    }

    public final ExtensionApi getApi() {
        return api;
    }
}

// Stand-in for the AppsFlyer–Adobe extension's com.appsflyer.adobeextension.AppsFlyerExtensionCallbacksListener
// (the extension is not served by any registry).
package com.appsflyer.adobeextension;

import java.util.Map;

public interface AppsFlyerExtensionCallbacksListener {
    void onCallbackReceived(Map<String, String> callbacks);

    void onCallbackError(String error);
}

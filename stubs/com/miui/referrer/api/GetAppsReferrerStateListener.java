// Stand-in for the GetApps store's install-referrer library (com.miui.referrer, not served): only the
// listener type that the AppsFlyer SDK's referrer code names. Its client class is absent, so the SDK
// finds no such store and skips it, as on a phone without one.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}

// Stand-in for the AppsFlyer–Adobe extension's com.appsflyer.adobeextension.AppsFlyerAdobeExtension (not served
// by any registry). It keeps the registered listener, which the real extension calls with the attribution data
// (callback_type onConversionDataReceived / onAppOpenAttribution) that AppsFlyer reports.
package com.appsflyer.adobeextension;

public class AppsFlyerAdobeExtension {
    public static AppsFlyerExtensionCallbacksListener callbacksListener;
    public static boolean registered;

    public static void registerAppsFlyerExtensionCallbacks(AppsFlyerExtensionCallbacksListener listener) {
        callbacksListener = listener;
    }

    public static void registerExtension() {
        registered = true;
    }
}

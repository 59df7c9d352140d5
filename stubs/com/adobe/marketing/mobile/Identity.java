// Stand-in for the Adobe Experience Platform Mobile SDK (not served), under the member names its
// callers use (R8-renamed). See README "Stand-ins".
package com.adobe.marketing.mobile;

import android.net.Uri;

public class Identity {
    /** the registered identity extension */
    public static IdentityCore a;
    /** What getUrlVariables handed back last (query text with the visitor id). */
    public static String urlVariables;

    /** getUrlVariables: answers at once with the visitor id and a timestamp */
    public static void b(AdobeCallback<String> callback) {
        urlVariables = "adobe_mc=" + Uri.encode("MCMID=" + ecid() + "|TS=" + System.currentTimeMillis() / 1000);
        callback.call(urlVariables);
    }

    /** getExperienceCloudId: answers at once with the extension's id ("" when it holds none) */
    public static void a(AdobeCallback<String> callback) {
        callback.call(ecid());
    }

    private static String ecid() {
        return a == null ? "" : a.extension.ecid();
    }
}

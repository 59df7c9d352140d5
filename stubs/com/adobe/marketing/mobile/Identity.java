// Stand-in for the Adobe Experience Platform Mobile SDK (not served), under the member names its
// callers use (R8-renamed). See README "Stand-ins".
package com.adobe.marketing.mobile;

public class Identity {
    /** the registered identity extension */
    public static IdentityCore a;
    /** What getUrlVariables hands back (query text with the visitor ids). */
    public static String urlVariables = "adobe_mc=MCMID%3D00000000000000000000000000000000000000";
    /** The last getExperienceCloudId request; kept, not answered. */
    public static AdobeCallback<String> ecidCallback;

    /** getUrlVariables: answers at once */
    public static void b(AdobeCallback<String> callback) {
        callback.call(urlVariables);
    }

    /** getExperienceCloudId */
    public static void a(AdobeCallback<String> callback) {
        ecidCallback = callback;
    }
}

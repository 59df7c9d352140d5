// Stand-in for the Adobe Experience Platform Mobile SDK (not served), under the member names its
// callers use (R8-renamed). See README "Stand-ins".
package com.adobe.marketing.mobile;

public class UserProfileCore {
    public static boolean registered;

    public UserProfileCore(EventHub eventHub, UserprofileModuleDetails details) {
        registered = true;
    }
}

// Stand-in for the Adobe Experience Platform Mobile SDK (not served), under the member names its
// callers use (R8-renamed). See README "Stand-ins".
package com.adobe.marketing.mobile;

public final class IdentityConstants {
    public static final class Defaults {
        /** the default privacy status */
        public static final MobilePrivacyStatus a = MobilePrivacyStatus.OPT_IN;
    }
}

// Stand-in for the Adobe Experience Platform Mobile SDK (not served), under the member names its
// callers use (R8-renamed). See README "Stand-ins".
package com.adobe.marketing.mobile;

public enum MobilePrivacyStatus {
    OPT_IN("optedin"),
    OPT_OUT("optedout"),
    UNKNOWN("optunknown");

    /** the status as the configuration writes it */
    public final String a;

    MobilePrivacyStatus(String value) {
        a = value;
    }

    /** fromString: unknown values give UNKNOWN */
    public static MobilePrivacyStatus a(String value) {
        for (MobilePrivacyStatus status : values()) {
            if (status.a.equalsIgnoreCase(value)) {
                return status;
            }
        }
        return UNKNOWN;
    }
}

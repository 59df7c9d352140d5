// Stand-in for the Adobe Experience Platform Mobile SDK (not served), under the member names its
// callers use (R8-renamed). See README "Stand-ins".
package com.adobe.marketing.mobile;

public class ConfigurationSharedStateIdentity {
    public String orgId;
    /** the privacy status */
    public MobilePrivacyStatus b = IdentityConstants.Defaults.a;

    /** reads the settings from a configuration */
    public void a(EventData configuration) {
        orgId = configuration.g("experienceCloud.org", null);
        b = MobilePrivacyStatus.a(configuration.g("global.privacy", IdentityConstants.Defaults.a.a));
    }
}

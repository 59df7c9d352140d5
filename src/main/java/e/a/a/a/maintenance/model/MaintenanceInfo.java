/*
 * Carries the window dates, the minimum allowed app version, the update link and per-language
 * messages, plus a shown flag starting at false and an empty status text.
 */
package e.a.a.a.maintenance.model;

import java.util.Map;

public class MaintenanceInfo {
    public String startDate, endDate, allowedVersion, updateUrl;
    public Boolean upgradeDialogShown = false;
    public String statusText = "";
    public Map<String, LocalizedMessage> messagesByLanguage;

    public MaintenanceInfo(String startDate, String endDate, String allowedVersion, String updateUrl, Map<String, LocalizedMessage> messagesByLanguage) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.allowedVersion = allowedVersion;
        this.updateUrl = updateUrl;
        upgradeDialogShown = false;
        statusText = "";
        this.messagesByLanguage = messagesByLanguage;
    }

    /**
     * Tries the exact key, e.g. "de", then "en". Returns null if neither is present.
     */
    public LocalizedMessage getLocalized(String localeKey) {
        LocalizedMessage message = messagesByLanguage.get(localeKey);
        if (message == null) {
            message = messagesByLanguage.get("en");
        }

        return message;
    }
}

/*
 * Turns a settings response into a MaintenanceInfo. Two passes, over the master-switch messages
 * and then the Android messages, fill one shared LocalizedMessage per two-letter key, so one entry
 * can hold both offline and upgrade texts. Dates, allowed version and update URL are copied across
 * unchanged.
 */
package e.a.a.a.maintenance.mapper;

import com.sc.retail.scmobile.base.BaseMapper;
import com.sc.retail.scmobile.maintenance_checker.service.model.SettingsWrapper;

import e.a.a.a.maintenance.model.LocalizedMessage;
import e.a.a.a.maintenance.model.MaintenanceInfo;

import java.util.HashMap;
import java.util.Map;

public class SettingsMapper implements BaseMapper<SettingsWrapper, MaintenanceInfo> {
    @Override
    public MaintenanceInfo map(SettingsWrapper model) {
        Map<String, LocalizedMessage> messagesByLanguage = new HashMap<>();

        //parse master switch messages
        for (Map.Entry<String, Map<String, String>> entry :
                ((Map<String, Map<String, String>>) model.getSettings().getMasterSwitch().getMessages()).entrySet()) {
            // Keys are cut to their first two characters, so "en" and "en-GB" share one entry, and
            // whichever the source map iterates last overwrites the other's text. A key shorter
            // than two characters throws StringIndexOutOfBoundsException.
            String language = entry.getKey().substring(0, 2);

            if (!messagesByLanguage.containsKey(language)) {
                messagesByLanguage.put(language, new LocalizedMessage());
            }

            LocalizedMessage message = messagesByLanguage.get(language);
            String offlineTitle = entry.getValue().get("offlinetitle");
            message.offlineMessage = entry.getValue().get("offlinemessage");
        }

        //parse force upgrade section
        for (Map.Entry<String, Map<String, String>> entry :
                ((Map<String, Map<String, String>>) model.getSettings().getWrapper().getAndroid().getMessages()).entrySet()) {
            String language = entry.getKey().substring(0, 2);

            if (!messagesByLanguage.containsKey(language)) {
                messagesByLanguage.put(language, new LocalizedMessage());
            }

            LocalizedMessage message = messagesByLanguage.get(language);
            // Only the version title and message are set here, so an entry created in this loop
            // keeps a null offlineMessage unless the first loop filled it.
            message.versionsTitle = entry.getValue().get("versionstitle");
            message.versionsMessage = entry.getValue().get("versionsmessage");
        }

        return new MaintenanceInfo(
                model.getSettings().getMasterSwitch().getStartDate(),
                model.getSettings().getMasterSwitch().getEndDate(),
                model.getSettings().getWrapper().getAndroid().getAllowedVersion(),
                model.getSettings().getWrapper().getAndroid().getUpdateURL(),
                messagesByLanguage);
    }
}

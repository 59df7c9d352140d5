// Stand-in for the Adobe Experience Platform Mobile SDK (not served), under the member names its
// callers use (R8-renamed). See README "Stand-ins".
package com.adobe.marketing.mobile;

import android.app.Application;
import android.content.Intent;

import app.target.settings.TargetPreferences;
import com.adobe.target.mobile.NaradaClientService;

public class Target {
    public static boolean registered;

    /**
     * registerExtension: sets up the Target preferences that the authoring service reads; in
     * authoring mode (the setting target.authoring=true) starts the authoring service.
     */
    public static void a() {
        registered = true;
        TargetPreferences.instance = new Preferences();
        Application application = MobileCore.application;
        if (Boolean.getBoolean("target.authoring") && application != null) {
            application.startForegroundService(new Intent(application, NaradaClientService.class));
        }
    }

    /** whether the authoring session's logging is on */
    static final class Preferences extends TargetPreferences {
        boolean enabled = true;

        @Override
        public void setEnabled(boolean z) {
            enabled = z;
        }
    }
}

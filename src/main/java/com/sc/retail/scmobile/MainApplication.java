/*
 * Sets up the application process. attachBaseContext wraps the base context with the persisted
 * language and country. onCreate finds this process's name; in one named process, with a flag on,
 * it initialises FirebaseApp and a client class loaded by reflection. It then starts the analytics
 * SDK when that flag is on. Both methods return early in isolated processes, so those processes
 * get neither the locale nor any of this setup.
 */
package com.sc.retail.scmobile;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.system.Os;

import com.google.android.gms.common.util.ArrayUtils;
import com.google.firebase.FirebaseApp;
import com.sc.retail.scmobile.analytics.AdobeAnalyticsAdapter;

import app.home.FeatureFlags;
import app.util.ConfigUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.List;

public class MainApplication extends Application {


    public Date createdAt = new Date();
    /**
     * Starts null, and this class never sets it.
     */
    public Activity currentActivity = null;

    /**
     * Maps a country code to the package segment used below. Codes in the list give "africa", and
     * any other code comes back unchanged; for example, "ZM" gives "africa" and "SG" gives "SG".
     */
    public final String resolveCountryRegion(String countryCode) {
        String region = countryCode;
        String africaRegion[] = new String[]{"KE", "NG", "TZ", "UG", "ZW", "GH", "BW", "ZM", "CI"};
        if (ArrayUtils.contains(africaRegion, countryCode))
            return "africa";
        return region;
    }

    @Override
    public void attachBaseContext(Context base) {
        // Isolated processes skip the locale setup
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (android.os.Process.isIsolated()) {
                super.attachBaseContext(base);
                return;
            }
        } else {
            if (Os.getuid() % 100000 >= 90000) {
                super.attachBaseContext(base);
                return;
            }
        }
        // When nothing is persisted, the language defaults to "en" and the country to null.
        super.attachBaseContext(ConfigUtils.setLocale(base, ConfigUtils.getPersistedData(base, "Locale.Helper.Selected.Language", "en"), ConfigUtils.getPersistedData(base, "Locale.Helper.Selected.Country", null)));

    }

    @Override
    public void onCreate() {
        

        super.onCreate();

        // Nothing to set up in isolated processes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (android.os.Process.isIsolated()) {
                return;
            }
        } else {
            if (Os.getuid() % 100000 >= 90000) {
                return;
            }
        }
        int pid = android.os.Process.myPid();
        String processName = "";
        // getRunningAppProcesses can return null, and the loop stops at the first entry with this
        // pid. With no match, processName stays empty and the process-specific block is skipped.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo process : runningAppProcesses) {
                try {
                    if (process.pid == pid) {
                        processName = process.processName;
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if ("com.scb.breezebanking.zm:paykey".equalsIgnoreCase(processName)) {
            if (FeatureFlags.defaultDisabled) {
                // An IllegalStateException from initializeApp is ignored, so the rest of the setup
                // still runs.
                try {
                    FirebaseApp.initializeApp(this);
                } catch (IllegalStateException e) { }

                try {
                    if (FeatureFlags.supportedCountries != null && ArrayUtils.contains(FeatureFlags.supportedCountries, "ZM")) {
                        String regionSupported = resolveCountryRegion("ZM");
                        // With "ZM" this resolves to the africa package. If the class is missing,
                        // the ClassNotFoundException handler only logs it.
                        Class<?> paykey = Class.forName(String.format("org.paykey.country.%s.PayKeyClient", regionSupported));
                        try {
                            // init is looked up as a static method, so the receiver is null, and
                            // it receives the application context.
                            paykey.getDeclaredMethod("init", Context.class).invoke(null, getApplicationContext());
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();

                        } catch (InvocationTargetException e) {
                            e.printStackTrace();

                        }
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }


        // This runs in every non-isolated process, not only the named one.
        if (FeatureFlags.adobeAnalyticsEnabled) {
            AdobeAnalyticsAdapter.initAdobeSDK(this);
            AdobeAnalyticsAdapter.getVisitorInfo();
        }
    }
}

package com.sc.retail.scmobile.cordova_plugins.safariviewcontroller.helpers;

import android.content.Context;

import androidx.browser.customtabs.CustomTabsClient;

/**
 * Picks the browser package whose Custom Tabs service the in-app browser binds to.
 */
public class CustomTabsHelper {
    /**
     * Returns the package of the default browser when it supports Custom Tabs, else of another
     * installed browser that does; null when none does.
     */
    public static String getPackageNameToUse(Context context) {
        return CustomTabsClient.getPackageName(context, null);
    }
}

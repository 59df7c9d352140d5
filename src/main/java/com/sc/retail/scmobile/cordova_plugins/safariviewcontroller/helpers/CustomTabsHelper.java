package com.sc.retail.scmobile.cordova_plugins.safariviewcontroller.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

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
        PackageManager pm = context.getPackageManager();
        Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PackageManager.MATCH_ALL : 0;
        List<String> packages = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(activityIntent, flags)) {
            packages.add(info.activityInfo.packageName);
        }
        return CustomTabsClient.getPackageName(context, packages);
    }
}

/*
 * Turns AppsFlyer attribution callbacks, received through the Adobe extension, into an in-app deep
 * link. registerExtension installs a listener when the feature flag allows it. For a first-launch
 * conversion that has a deep_link_value, or for any app-open attribution, goToDeeplink rebuilds
 * the callback map into a query string and starts MainActivity with that URI.
 */
package com.sc.retail.scmobile.analytics.appsflyer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.appsflyer.adobeextension.AppsFlyerAdobeExtension;
import com.appsflyer.adobeextension.AppsFlyerExtensionCallbacksListener;
import com.sc.retail.scmobile.MainActivity;

import app.home.FeatureFlags;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ScMobileAppsFlyer {

    public static final String TAG = "AppsFlyer";
    public static final String DEEP_LINK_VALUE = "deep_link_value";
    public static final String DEEP_LINK_SUB1 = "deep_link_sub1";

    public static boolean isIgnoreKey(String key) {
        // Keys in this list are left out of the rebuilt query; the list is created anew on each
        // call.
        List<String> list = new ArrayList<>();
        list.add("install_time");
        list.add("path");
        list.add("scheme");
        list.add("link");
        list.add("host");
        return list.contains(key);
    }

    public static void goToDeeplink(Map<String, String> params) {
        StringBuffer stringBuffer = new StringBuffer("https://app.bank.example?");
        Set<String> keySet = params.keySet();

        for (String key : keySet) {
            if (isIgnoreKey(key)) {
                continue;
            }
            // The base ends with '?', so no '&' precedes the first pair. For example,
            // {deep_link_value=offers, deep_link_sub1=x, path=p} gives ?route=offers&name=x, with
            // pair order following the map's iteration.
            if (stringBuffer.length() - 1 > stringBuffer.indexOf("?")) {
                stringBuffer.append("&");
            }
            if (key.equals(DEEP_LINK_VALUE)) {
                stringBuffer.append("route=").append(params.get(key));
            } else if (key.equals(DEEP_LINK_SUB1)) {
                stringBuffer.append("name=").append(params.get(key));
            } else {
                stringBuffer.append(key).append("=").append(params.get(key));
            }
        }

        //AppsFlyer deep linking
        String url = Uri.decode(stringBuffer.toString());
        Intent intent = new Intent(MainActivity.APP_CONTEXT, MainActivity.class);
        intent.setData(Uri.parse(url));
        Context context = MainActivity.APP_CONTEXT;
        // With no stored app context, the deep link is dropped without any error.
        if (context != null) {
            context.startActivity(intent);
        }

    }


    public static void registerExtension() {
        if (!FeatureFlags.appsFlyerEnabled) {
            return;
        }

        AppsFlyerAdobeExtension.registerAppsFlyerExtensionCallbacks(new AppsFlyerExtensionCallbacksListener() {
            @Override
            public void onCallbackReceived(Map<String, String> args) {
                args.toString();
                String is_first_launch = args.get("is_first_launch");
                // Conversion data deep-links only on first launch and only when deep_link_value is
                // non-empty; app-open attribution below always deep-links.
                if (args.get("callback_type").equals("onConversionDataReceived") && is_first_launch.equals("true")) {
                    if (!TextUtils.isEmpty(args.get(DEEP_LINK_VALUE))) {
                        ScMobileAppsFlyer.goToDeeplink(args);
                    }
                }

                if (args.get("callback_type").equals("onAppOpenAttribution")) {
                    ScMobileAppsFlyer.goToDeeplink(args);
                }
            }

            @Override
            public void onCallbackError(String errMsg) {
            }
        });
        AppsFlyerAdobeExtension.registerExtension();
    }

}

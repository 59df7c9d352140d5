package com.sc.retail.scmobile.cordova_plugins.safariviewcontroller.helpers;

import android.content.Context;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

/**
 * A class tracking the Service connection. It defines a basic callback interface for when
 * the connection state changes, and keeps the Client and Session.
 */
public class CustomTabServiceHelper implements ServiceConnectionCallback {

    public interface ConnectionCallback {
        /**
         * Called when the service is connected.
         */
        void onCustomTabsConnected();

        /**
         * Called when the service is disconnected.
         */
        void onCustomTabsDisconnected();
    }

    public CustomTabsClient client;
    public String packageName;
    public CustomTabsSession session;
    public ConnectionCallback connectionCallback;
    public CustomTabsServiceConnection customTabsCallback;

    public CustomTabServiceHelper(Context context) {
        // The package name is resolved once here and kept for the life of the helper; a browser
        // installed or removed later is not picked up.
        packageName = CustomTabsHelper.getPackageNameToUse(context);
    }

    @Override
    public void onServiceConnected(CustomTabsClient client) {
        this.client = client;
        // The callback is optional; with none set, only the client field changes.
        if (connectionCallback != null) connectionCallback.onCustomTabsConnected();
    }

    @Override
    public void onServiceDisconnected() {
        // Client and session are both cleared so a session from the dropped connection is never
        // reused after a reconnect.
        client = null;
        session = null;
        if (connectionCallback != null) connectionCallback.onCustomTabsDisconnected();
    }
}

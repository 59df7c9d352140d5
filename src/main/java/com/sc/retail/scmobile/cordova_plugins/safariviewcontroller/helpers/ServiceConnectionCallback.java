package com.sc.retail.scmobile.cordova_plugins.safariviewcontroller.helpers;

import androidx.browser.customtabs.CustomTabsClient;

/**
 * Receives connect and disconnect events from the service binding so the holder can keep or drop
 * its client.
 */
public interface ServiceConnectionCallback {
    /**
     * Called when the service is connected.
     * @param client the connected client
     */
    void onServiceConnected(CustomTabsClient client);

    /**
     * Called when the service is disconnected.
     */
    void onServiceDisconnected();
}

package com.sc.retail.scmobile.cordova_plugins.safariviewcontroller.helpers;

import o.e.b.c;

/**
 * Receives connect and disconnect events from the service binding so the holder can keep or drop
 * its client.
 */
public interface ServiceConnectionCallback {
    /**
     * Called when the service is connected.
     * @param client the connected client
     */
    void onServiceConnected(c client);

    /**
     * Called when the service is disconnected.
     */
    void onServiceDisconnected();
}

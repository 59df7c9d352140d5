/*
 * Holds one process-wide PingManager chosen by setup. Setup picks the context-backed default
 * manager only when native protection is enabled and the PING_USED right is granted, and a no-op
 * manager otherwise.
 */
package com.microblink.blinkid.secured;

import android.content.Context;

import com.microblink.recognition.Right;
import com.microblink.recognition.RightsManager;
import com.microblink.settings.NativeLibraryInfo;

/**
 * Entry point for getting instance of {@link PingManager}.
 */
public final class PingManagerProvider {

    public static PingManager instance;

    public static void setup(Context context) {
        if (NativeLibraryInfo.isProtectionEnabled()) {
            boolean printTagValue = RightsManager.hasRight(Right.PING_USED);
            if (printTagValue) {
                instance = new DefaultPingManager(context);

            } else {
                instance = new NoOpPingManager();
            }

        } else {
            instance = new NoOpPingManager();
        }
    }

    /**
     * Throws until setup has run at least once, and each later setup call replaces the instance
     * returned here.
     */
    public static PingManager getInstance() {
        if (instance != null) {
            return instance;

        } else {
            throw new IllegalStateException("PingManagerProvider.setup wasn't called and pingManager instance is null.");
        }

    }
}

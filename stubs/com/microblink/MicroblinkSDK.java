// Stand-in for com.microblink.MicroblinkSDK: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink;

import android.content.Context;

import com.microblink.intent.IntentDataTransferMode;
import com.microblink.licence.exception.InvalidLicenceKeyException;

/** The SDK entry point. Its licence check refuses every key: no licence exists for the stand-in. */
public final class MicroblinkSDK {
    private MicroblinkSDK() { }

    public static void setLicenseKey(String licenseKey, Context context) {
        if (context == null) throw new NullPointerException("context");
        throw new InvalidLicenceKeyException("Invalid licence key");
    }

    public static boolean isLicenceSet() { return false; }

    public static void setShowTrialLicenseWarning(boolean show) { }

    public static void setIntentDataTransferMode(IntentDataTransferMode mode) { }

    public static String getNativeLibraryVersionString() { return "stand-in"; }
}

// Stand-in for the Samsung Pass SDK's com.samsung.android.sdk.pass.Spass (not served by any registry).
// This build runs on no Samsung device: initialize reports the SDK unsupported, as the real SDK does on other phones.
package com.samsung.android.sdk.pass;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;

public class Spass {
    public static final int DEVICE_FINGERPRINT = 0;

    public void initialize(Context context) throws SsdkUnsupportedException {
        throw new SsdkUnsupportedException("Samsung Pass is not supported on this device", SsdkUnsupportedException.VENDOR_NOT_SUPPORTED);
    }

    public boolean isFeatureEnabled(int type) {
        return false;
    }
}

// Stand-in for the Samsung Pass SDK's com.samsung.android.sdk.pass.SpassFingerprint (not served by any registry).
// Without Samsung Pass there is no registered finger and identification cannot start.
package com.samsung.android.sdk.pass;

import android.content.Context;
import android.util.SparseArray;

public class SpassFingerprint {

    public interface IdentifyListener {
        void onFinished(int eventStatus);

        void onReady();

        void onStarted();

        void onCompleted();
    }

    public SpassFingerprint(Context context) {
    }

    public boolean hasRegisteredFinger() {
        return false;
    }

    public SparseArray<String> getRegisteredFingerprintUniqueID() {
        return new SparseArray<>();
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
    }

    public void startIdentifyWithDialog(Context context, IdentifyListener listener, boolean enablePassword) {
        throw new IllegalStateException("Identify request is denied: Samsung Pass is not supported");
    }

    public void cancelIdentify() {
    }
}

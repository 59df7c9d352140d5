package com.sc.retail.scmobile.cordova_plugins.touchid;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Receives the fingerprint authentication events of the fingerprint dialog, shows hints in its status
 * line and reports success and errors to the dialog.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintUiHelper extends FingerprintManager.AuthenticationCallback {

    public interface Callback {
        void onAuthenticated();

        void onError(int errorCode);
    }

    public static class UiHelperArgs {
        public final Context context;
        public final FingerprintManager fingerprintManager;

        public UiHelperArgs(Context context, FingerprintManager fingerprintManager) {
            this.context = context;
            this.fingerprintManager = fingerprintManager;
        }
    }

    public final FingerprintManager fingerprintManager;
    public final Context context;
    public final ImageView icon;
    public final TextView status;
    public final Callback callback;
    public final Handler handler;

    public CancellationSignal cancellationSignal;
    public boolean selfCancelled;

    public FingerprintUiHelper(FingerprintManager fingerprintManager, Context context, ImageView icon,
                               TextView status, Callback callback, Handler handler) {
        this.fingerprintManager = fingerprintManager;
        this.context = context;
        this.icon = icon;
        this.status = status;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        if (!selfCancelled) {
            status.setText(errString);
            callback.onError(errorCode);
        }
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        status.setText(helpString);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        callback.onAuthenticated();
    }
}

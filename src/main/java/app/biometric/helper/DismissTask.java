package app.biometric.helper;

import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricPrompt;
import androidx.biometric.FingerprintDialogFragment;
import androidx.biometric.FingerprintHelperFragment;

/**
 * Implements the {@link Runnable} interface to allow dismissal on the UI thread.
 */
public final class DismissTask implements Runnable {
    public final BiometricHelper host;

    public DismissTask(BiometricHelper host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Dismiss if the prompt is still showing.
        if (host.prompt != null) {
            if (BiometricPrompt.d() && host.prompt.f_3 != null) {
                // System dialog.
                host.prompt.f_3.n();

                // Unless the prompt's flag is set, also dismiss the cached fragment.
                if (!host.prompt.h) {
                    final o.d.a cachedFragment = o.d.a.j;
                    if (cachedFragment != null && cachedFragment.b != null) {
                        cachedFragment.b.n();
                    }
                }
            } else {
                // Support library dialog.
                if (host.prompt.e != null && host.prompt.d != null) {
                    BiometricPrompt.e(host.prompt.d, host.prompt.e);
                }

                // Unless the prompt's flag is set, also dismiss the cached fragments.
                if (!host.prompt.h) {
                    final o.d.a cachedFragment = o.d.a.j;
                    if (cachedFragment != null && cachedFragment.c != null && cachedFragment.d != null) {
                        BiometricPrompt.e(cachedFragment.c, cachedFragment.d);
                    }
                }
            }
        }

        // Make sure we don't keep a strong reference to the prompt.
        host.prompt = null;
    }
}

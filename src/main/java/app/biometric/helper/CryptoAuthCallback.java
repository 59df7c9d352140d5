package app.biometric.helper;

import android.content.Context;
import android.util.Base64;

import androidx.biometric.BiometricPrompt;

import javax.crypto.Cipher;

/**
 * Class for handling prompt authentication.
 */
public final class CryptoAuthCallback extends BiometricPrompt.b {
    public final BiometricHelper host;

    // Callbacks receiving the result labels.
    public final t.o.a.l successCallback;
    public final t.o.a.l errorCallback;

    public final boolean encrypt;
    public final String prefKey;

    public CryptoAuthCallback(BiometricHelper host, t.o.a.l successCallback,
                              t.o.a.l errorCallback, boolean encrypt, String prefKey) {
        this.host = host;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
        this.encrypt = encrypt;
        this.prefKey = prefKey;
    }

    // Called when an unrecoverable error has been encountered and authentication has stopped.
    @Override
    public void a(int errorCode, CharSequence errString) {
        AuthResult error;

        if (errorCode == 3 || errorCode == 5 || errorCode == 10 || errorCode == 13) {
            error = AuthResult.CANCEL;
        } else if (errorCode == 9) {
            error = AuthResult.DISABLE;
        } else if (errorCode == 7) {
            error = AuthResult.LOCKOUT;
        } else {
            // Something else.
            error = AuthResult.ERROR;
        }

        // A disabled result goes to the success callback.
        if (error == AuthResult.DISABLE) {
            successCallback.c(error.label);
        } else {
            // Pass on error
            errorCallback.c(error.label);
        }
    }

    // Called when a biometric is recognized.
    @Override
    public void b(BiometricPrompt.c result) {
        final AuthResult success = AuthResult.SUCCESS;
        try {
            if (result.a == null) {
                throw new NullPointerException();
            }
            final Cipher cipher = result.a.b;
            if (cipher == null) {
                throw new NullPointerException();
            }

            if (encrypt) {
                if (this.prefKey == null) {
                    throw new NullPointerException();
                }
                BiometricHelper.encryptAndSave(host, cipher, this.prefKey);
                successCallback.c(success.label);
            } else {
                final byte[] decrypted = cipher.doFinal(Base64.decode(
                    host.activity.getPreferences(Context.MODE_PRIVATE)
                        .getString(host.storageKey, ""), Base64.DEFAULT));
                successCallback.c(new String(decrypted, t.t.a.a));
            }
        } catch (Exception e) {
            errorCallback.c(AuthResult.ERROR.label);
        }
    }
}

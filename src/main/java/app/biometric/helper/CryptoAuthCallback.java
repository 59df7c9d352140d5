/*
 * Turns BiometricPrompt outcomes into string results for two Kotlin callbacks. Errors become an
 * AuthResult label: DISABLE goes to the success callback and every other label to the error
 * callback. On success, the prompt's cipher either encrypts and stores through
 * BiometricHelper.encryptAndSave under prefKey, or decrypts the Base64 value stored under
 * host.storageKey in the activity's preferences and passes on the plain text.
 */
package app.biometric.helper;

import android.content.Context;
import android.util.Base64;

import androidx.biometric.BiometricPrompt;

import javax.crypto.Cipher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

/**
 * Class for handling prompt authentication.
 */
public final class CryptoAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final BiometricHelper host;

    // Callbacks receiving the result labels.
    public final Function1<String, Unit> successCallback;
    public final Function1<String, Unit> errorCallback;

    public final boolean encrypt;
    public final String prefKey;

    public CryptoAuthCallback(BiometricHelper host, Function1<String, Unit> successCallback,
                              Function1<String, Unit> errorCallback, boolean encrypt, String prefKey) {
        this.host = host;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
        this.encrypt = encrypt;
        this.prefKey = prefKey;
    }

    // Called when an unrecoverable error has been encountered and authentication has stopped.
    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        AuthResult error;

        // These are BiometricPrompt error codes: timeout, canceled, user canceled and negative
        // button all count as a cancel, 9 is permanent lockout and 7 is temporary lockout.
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
            successCallback.invoke(error.label);
        } else {
            // Pass on error
            errorCallback.invoke(error.label);
        }
    }

    // Called when a biometric is recognized.
    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        final AuthResult success = AuthResult.SUCCESS;
        // Any failure here ends with the error label on errorCallback. That covers a missing
        // crypto object, a missing cipher or a missing prefKey, each raised as a
        // NullPointerException, as well as a failing doFinal or Base64 decode.
        try {
            if (result.getCryptoObject() == null) {
                throw new NullPointerException();
            }
            final Cipher cipher = result.getCryptoObject().getCipher();
            if (cipher == null) {
                throw new NullPointerException();
            }

            if (encrypt) {
                if (this.prefKey == null) {
                    throw new NullPointerException();
                }
                BiometricHelper.encryptAndSave(host, cipher, this.prefKey);
                // The encrypt path reports only the success label, while the decrypt path below
                // hands over the decrypted text itself.
                successCallback.invoke(success.label);
            } else {
                // An absent stored entry reads as an empty string rather than null.
                final byte[] decrypted = cipher.doFinal(Base64.decode(
                    host.activity.getPreferences(Context.MODE_PRIVATE)
                        .getString(host.storageKey, ""), Base64.DEFAULT));
                successCallback.invoke(new String(decrypted, Charsets.UTF_8));
            }
        } catch (Exception e) {
            errorCallback.invoke(AuthResult.ERROR.label);
        }
    }
}

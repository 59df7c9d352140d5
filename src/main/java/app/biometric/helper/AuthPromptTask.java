/*
 * Runs on the UI thread: it sets up the plugin's shared static cipher for the given mode, then
 * shows a FingerprintDialog that carries that cipher as its crypto object. Mode 1 sets the cipher
 * to encrypt; any other mode sets it to decrypt with the IV saved in the activity's private
 * preferences under "fing_iv" plus the current auth action. If setup fails, the message goes to
 * the plugin's static callback context and no dialog is shown.
 */
package app.biometric.helper;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

/**
 * Shows the fingerprint dialog on the UI thread, with the plugin's cipher set up to encrypt (enrolment) or
 * to decrypt the stored token (verification).
 */
public final class AuthPromptTask implements Runnable {
    public final TouchIdPlugin plugin;
    public final int mode;
    public final String message;
    public final TouchIdPlugin host;

    public AuthPromptTask(TouchIdPlugin plugin, int mode, String message, TouchIdPlugin host) {
        this.plugin = plugin;
        this.mode = mode;
        this.message = message;
        this.host = host;
    }

    @Override
    public void run() {
        try {
            // Only mode 1 lets the cipher choose its own IV; every other mode must reuse the
            // stored IV, which is why that path reads the preferences first.
            if (mode == 1) {
                TouchIdPlugin.cipher.init(Cipher.ENCRYPT_MODE, plugin.getSecretKey());
            } else {
                String iv = plugin.cordova.getActivity().getPreferences(Context.MODE_PRIVATE)
                        .getString("fing_iv" + TouchIdPlugin.authAction, "");
                TouchIdPlugin.cipher.init(Cipher.DECRYPT_MODE, plugin.getSecretKey(),
                        new IvParameterSpec(Base64.decode(iv, Base64.DEFAULT)));
            }
        } catch (Exception e) {
            TouchIdPlugin.callbackContext.error(e.getMessage());
            return;
        }

        FingerprintDialog dialog = new FingerprintDialog();
        Bundle args = new Bundle();
        args.putInt("dialogMode", mode);
        args.putString("dialogMessage", message);
        dialog.setArguments(args);
        dialog.plugin = host;
        dialog.cryptoObject = new FingerprintManager.CryptoObject(TouchIdPlugin.cipher);
        // The host keeps the dialog before it is shown, so the plugin can reach the dialog it
        // opened.
        host.dialog = dialog;
        dialog.show(plugin.cordova.getActivity().getFragmentManager(), "FpAuthDialog");
    }
}

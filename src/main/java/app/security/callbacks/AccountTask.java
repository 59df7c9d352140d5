package app.security.callbacks;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.util.Patterns;

import com.sc.retail.scmobile.cordova_plugins.email_composer.EmailComposer;

import org.apache.cordova.PluginResult;

/**
 * Answers whether an e-mail account is set up on the device (needs GET_ACCOUNTS; without it the
 * answer is false).
 */
public final class AccountTask implements Runnable {
    public final EmailComposer composer;

    public AccountTask(EmailComposer composer) {
        this.composer = composer;
    }

    @Override
    public void run() {
        boolean found = false;
        try {
            for (Account account : AccountManager.get(EmailComposer.getContext(composer)).getAccounts()) {
                found |= Patterns.EMAIL_ADDRESS.matcher(account.name).matches();
            }
        } catch (SecurityException e) {
            found = false;
        }
        EmailComposer.sendResult(composer, new PluginResult(PluginResult.Status.OK, found));
    }
}

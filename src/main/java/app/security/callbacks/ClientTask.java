/*
 * Checks whether the package id given at construction is installed. The answer is always sent as
 * an OK plugin result with a boolean, never as an error.
 */
package app.security.callbacks;

import android.content.pm.PackageManager;

import com.sc.retail.scmobile.cordova_plugins.email_composer.EmailComposer;

import org.apache.cordova.PluginResult;

/**
 * Answers whether the mail app with the given package id is installed.
 */
public final class ClientTask implements Runnable {
    public final EmailComposer composer;
    public final String id;

    public ClientTask(EmailComposer composer, String id) {
        this.composer = composer;
        this.id = id;
    }

    @Override
    public void run() {
        boolean installed;
        try {
            // The return value is ignored. Only whether the call throws NameNotFoundException
            // decides the answer.
            EmailComposer.getContext(composer).getPackageManager().getPackageInfo(id, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        EmailComposer.sendResult(composer, new PluginResult(PluginResult.Status.OK, installed));
    }
}

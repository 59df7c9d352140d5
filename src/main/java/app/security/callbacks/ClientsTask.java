/*
 * Asks the package manager which activities handle an ACTION_SENDTO mailto: intent and sends their
 * package names as a JSON array in an OK plugin result. With no matching app the array is empty.
 */
package app.security.callbacks;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.sc.retail.scmobile.cordova_plugins.email_composer.EmailComposer;

import org.apache.cordova.PluginResult;
import org.json.JSONArray;

/**
 * Answers the package ids of the installed apps that handle mailto: links.
 */
public final class ClientsTask implements Runnable {
    public final EmailComposer composer;

    public ClientsTask(EmailComposer composer) {
        this.composer = composer;
    }

    @Override
    public void run() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        JSONArray ids = new JSONArray();
        for (ResolveInfo info : EmailComposer.getContext(composer).getPackageManager().queryIntentActivities(intent, 0)) {
            // An app with several matching activities is added once for each of them, so the array
            // can hold the same id more than once.
            ids.put(info.activityInfo.packageName);
        }
        EmailComposer.sendResult(composer, new PluginResult(PluginResult.Status.OK, ids));
    }
}

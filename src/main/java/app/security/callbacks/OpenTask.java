/*
 * Fills an ACTION_SEND_MULTIPLE intent from the options object and hands the wrapped chooser to
 * Cordova's startActivityForResult with request code 0. The result therefore comes back through
 * the plugin object, not through this task. composer supplies the Context, and plugin is the one
 * that receives the activity result.
 */
package app.security.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.Base64;

import androidx.core.content.FileProvider;

import com.sc.retail.scmobile.cordova_plugins.email_composer.EmailComposer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the mail draft from the JS options (to, cc, bcc, subject, body, isHtml, attachments, app,
 * chooserHeader) and opens it through a chooser; the plugin answers when the activity returns.
 * Attachments given as "base64:name//data" are written to the email_composer cache folder and
 * shared through the plugin's FileProvider.
 */
public final class OpenTask implements Runnable {
    public final EmailComposer composer;
    public final JSONObject options;
    public final EmailComposer plugin;

    public OpenTask(EmailComposer composer, JSONObject options, EmailComposer plugin) {
        this.composer = composer;
        this.options = options;
        this.plugin = plugin;
    }

    @Override
    public void run() {
        Context context = EmailComposer.getContext(composer);
        Intent draft = new Intent(Intent.ACTION_SEND_MULTIPLE);
        draft.setType("message/rfc822");
        // strings() turns a missing array into an empty String[], so these extras are always set,
        // even when they are empty.
        draft.putExtra(Intent.EXTRA_EMAIL, strings(options.optJSONArray("to")));
        draft.putExtra(Intent.EXTRA_CC, strings(options.optJSONArray("cc")));
        draft.putExtra(Intent.EXTRA_BCC, strings(options.optJSONArray("bcc")));
        draft.putExtra(Intent.EXTRA_SUBJECT, options.optString("subject"));
        String body = options.optString("body");
        // With isHtml set, the body goes in as the Spanned from Html.fromHtml; otherwise it goes
        // in as plain text.
        draft.putExtra(Intent.EXTRA_TEXT, options.optBoolean("isHtml") ? Html.fromHtml(body) : body);

        ArrayList<Uri> uris = new ArrayList<>();
        JSONArray attachments = options.optJSONArray("attachments");
        // The null check sits in the loop condition, so a missing attachments array skips the
        // loop.
        for (int i = 0; attachments != null && i < attachments.length(); i++) {
            String attachment = attachments.optString(i);
            // Entries without the base64: prefix are ignored and get no URI.
            if (attachment.startsWith("base64:")) {
                // For "base64:report.pdf//<data>" the name is report.pdf, the text from index 7 up
                // to the first "//". getName drops any directory part. An entry with no "//" makes
                // substring throw.
                String name = new File(attachment.substring(7, attachment.indexOf("//"))).getName();
                byte[] bytes = Base64.decode(attachment.substring(attachment.indexOf("//") + 2), Base64.DEFAULT);
                // All attachments share one folder, so two with the same name overwrite each other
                // and the later write wins.
                File file = new File(context.getExternalCacheDir() + "/email_composer", name);
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(bytes);
                } catch (IOException e) {
                    // A failed write skips only this attachment; no URI is added for it.
                    continue;
                }
                // getUriForFile throws unless a FileProvider is registered under this authority
                // and covers this path.
                uris.add(FileProvider.getUriForFile(context, context.getPackageName() + ".emailcomposer.provider", file));
            }
        }
        if (!uris.isEmpty()) {
            draft.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            // The grant lets the receiving mail app read the content URIs.
            draft.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        String app = options.optString("app", "mailto");
        // The draft is limited to one package only when the app is not "mailto" and that package
        // has a launch intent. Otherwise every matching app is offered.
        if (!"mailto".equals(app) && context.getPackageManager().getLaunchIntentForPackage(app) != null) {
            draft.setPackage(app);
        }
        Intent chooser = Intent.createChooser(draft, options.optString("chooserHeader", "Open with"));
        plugin.cordova.startActivityForResult(plugin, chooser, 0);
    }

    private static String[] strings(JSONArray array) {
        String[] values = new String[array == null ? 0 : array.length()];
        for (int i = 0; i < values.length; i++) {
            values[i] = array.optString(i);
        }
        return values;
    }
}

/*
 * Saves a file into the shared Downloads folder for the Cordova action "download", in one of two
 * ways. For type "url" it hands the address to the system download service. For any other type it
 * decodes a Base64 string from the call, writes the bytes itself and posts its own completion
 * notification. Both paths first reject file names that resolve outside Downloads. Writing the
 * bytes needs WRITE_EXTERNAL_STORAGE; without it, the call's arguments and callback are parked in
 * fields, a request is made, and onRequestPermissionResult replays execute with them.
 */
package com.sc.retail.scmobile.cordova_plugins.download_manager;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import androidx.core.app.NotificationManagerCompat;

import com.scb.breezebanking.zm.R;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PermissionHelper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadManager extends CordovaPlugin {

    /**
     * Set by the MediaStore insert in execute and read by the write that follows in the same call;
     * on Q and later the bytes go to this Uri instead of a plain file path.
     */
    public Uri mediaUri = null;

    /** The download that waits for the storage permission, finished by onRequestPermissionResult. */
    private JSONArray pendingData;
    private CallbackContext pendingCallback;

    /**
     * Resolves dir/name to its canonical form, following ".." and links, and accepts it only if it
     * starts with dir's canonical path; with dir /sdcard/Download, "a.pdf" gives
     * /sdcard/Download/a.pdf (true) and "../a.pdf" gives /sdcard/a.pdf (false).
     */
    private static boolean isInDirectory(File dir, String name) {
        try {
            // The trailing separator keeps a sibling folder from matching: "../Download2/x"
            // resolves to /sdcard/Download2/x, which starts with /sdcard/Download but not with
            // /sdcard/Download/.
            String base = dir.getCanonicalPath() + File.separator;
            return new File(dir, name).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // A path that cannot be resolved is treated as outside the folder, so the caller
            // rejects it.
            return false;
        }
    }

    /**
     * Posts a "Download Completed" notification showing fileName; tapping it opens the system list
     * of downloads through the PendingIntent below.
     */
    public final void showDownloadNotification(String fileName) {
        Intent notificationIntent = new Intent(android.app.DownloadManager.ACTION_VIEW_DOWNLOADS);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The Intent carries FLAG_ACTIVITY_NEW_TASK, so the downloads screen opens as its own
        // task.
        PendingIntent intent = PendingIntent.getActivity(cordova.getActivity(), 0,
                notificationIntent, 0);

        Context context = cordova.getContext();
        NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(context);
        NotificationChannel androidChannel = null;
        // Notification channels exist only from API level O; on older versions androidChannel
        // stays null and no channel is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "sc_channel_id";
            CharSequence name = "App Channel";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            androidChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            // Configure the notification channel.
            androidChannel.enableLights(true);
            androidChannel.setLightColor(Color.RED);
            androidChannel.enableVibration(true);
            androidChannel.setVibrationPattern(new long[]{1000, 2000});
        }
        Notification.Builder builder;
        if (androidChannel != null && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationHelper.createNotificationChannel(androidChannel);
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later a notification is shown only on an existing channel, so this id must
            // match the one used to create the channel above.
            builder = new Notification.Builder(cordova.getActivity())
                    .setContentTitle("Download Completed")
                    .setContentText(fileName)
                    .setSmallIcon(R.drawable.notify_small_icon)
                    .setChannelId("sc_channel_id")
                    .setContentIntent(intent);
        } else {
            builder = new Notification.Builder(cordova.getActivity())
                    .setContentTitle("Download Completed")
                    .setContentText(fileName)
                    .setSmallIcon(R.drawable.notify_small_icon)
                    .setContentIntent(intent);
        }
        // Because the id is fixed, a later completion notification replaces an earlier one that is
        // still showing.
        Notification notification = builder.build();
        // Side-channel notifications go to the side channel handler; any other is posted
        // directly with id 1.
        notificationHelper.notify(1, notification);
    }

    /**
     * Expects data[0] to be an object with a "type" key; getString throws JSONException for any
     * required key that is missing, and that exception leaves execute before any callback is sent.
     */
    @Override
    public boolean execute(String action, JSONArray data, CallbackContext callbackContext) throws JSONException {
        if (action.equals("download")) {
            JSONObject downloadOptions = data.getJSONObject(0);
            String downloadType = downloadOptions.getString("type");
            if ("url".equals(downloadType)) {
                String url = downloadOptions.getString("url");
                String fileName = downloadOptions.getString("fileName");
                String description = downloadOptions.getString("description");
                // The check tests the URL only; fileName and description must also be present, or
                // getString has already thrown.
                if (url != null && url.length() > 0) {

                    try {
                        // Percent-decodes the name, e.g. "my%20file.pdf" becomes "my file.pdf";
                        // the folder check below runs on the decoded text, so an encoded
                        // "%2E%2E%2F" is caught as "../".
                        fileName = URLDecoder.decode(fileName, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        callbackContext.error("Error in converting filename");
                    }
                    if (!isInDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName)) {
                        callbackContext.error("Invalid file name");
                        return true;
                    }
                    android.app.DownloadManager downloadManager = (android.app.DownloadManager) cordova.getActivity().getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
                    Uri uri = Uri.parse(url);
                    android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(uri);
                    // The system service may use Wi-Fi or mobile data but will not start or
                    // continue the download while roaming.
                    request.setAllowedNetworkTypes(android.app.DownloadManager.Request.NETWORK_WIFI | android.app.DownloadManager.Request.NETWORK_MOBILE);
                    request.setAllowedOverRoaming(false);
                    request.setTitle(fileName);
                    request.setDescription(description);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                    request.setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    downloadManager.enqueue(request);
                    // Success is sent as soon as the request is queued, with the URL as its value;
                    // the outcome of the download itself is shown only by the system's completion
                    // notification.
                    callbackContext.success(url);

                } else {
                    callbackContext.error("Expected one non-empty string argument.");
                }
            } else {
                // Any type other than "url" lands here; "b64StreamStr", "fileName" and "mediaType"
                // are required, and the name is used without percent-decoding.
                final String base64Content = downloadOptions.getString("b64StreamStr");
                final String fileName = downloadOptions.getString("fileName");
                String mimeType = downloadOptions.getString("mediaType");

                if (!isInDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName)) {
                    callbackContext.error("Invalid file name");
                    return true;
                }

                    // The MediaStore row is created only when the write below will also run, i.e.
                    // on Q or later with the permission held; the replay after a grant passes here
                    // again and creates it then.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            && PermissionHelper.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Uri tempUri = MediaStore.Files.getContentUri("external");
                        ContentValues values = new ContentValues();
                        // RELATIVE_PATH places the entry in the shared Downloads collection under
                        // DISPLAY_NAME, matching the file path built below for older versions.
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                        mediaUri = webView.getContext().getContentResolver().insert(tempUri, values);
                    }

                    // The path is computed on every version because it is the value returned to
                    // the caller, even on Q and later where the bytes go through mediaUri.
                    final File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    final File downloadedFile = new File(downloadDir, fileName);
                    final String path = downloadedFile.getAbsolutePath();

                    // Without the permission, a request is made and the call is finished from
                    // its answer.
                    if (PermissionHelper.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        try {
                            byte[] docBytes = null;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // A malformed Base64 string makes decode throw
                                // IllegalArgumentException, which the catch below turns into an
                                // error callback carrying its message.
                                docBytes = Base64.decode(base64Content, Base64.DEFAULT);
                                try (OutputStream out = webView.getContext().getContentResolver().openOutputStream(mediaUri)) {
                                    out.write(docBytes);
                                }
                            } else {
                                docBytes = Base64.decode(base64Content, Base64.DEFAULT);
                                try (FileOutputStream out = new FileOutputStream(path)) {
                                    out.write(docBytes);
                                }
                            }
                            // The notification and success come only after the stream has been
                            // closed by try-with-resources.
                            showDownloadNotification(fileName);
                            callbackContext.success(path);
                        } catch (final Exception e) {
                            // Any failure in decoding, opening or writing ends the call with the
                            // exception's message as the error.
                            callbackContext.error(e.getMessage());
                            e.printStackTrace();
                        }
                    } else {
                        // The fields hold a single waiting call; a second request before the
                        // answer replaces the first call's data and callback.
                        pendingData = data;
                        pendingCallback = callbackContext;
                        // Request code 1 is passed along, but onRequestPermissionResult does not
                        // check it.
                        PermissionHelper.requestPermission(this, 1, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }
            // Returns true for "download" even when the result waits for the permission.
            return true;
        }
        return false;
    }

    /**
     * Completes a call parked by execute: on a grant it replays execute with the same arguments,
     * which now take the write path; otherwise the parked callback receives "PERMISSION_DENIED".
     */
    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) throws JSONException {
        // Only the first result is checked, since only one permission is requested; an empty
        // array, as when the request is interrupted, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            execute("download", pendingData, pendingCallback);
        } else {
            pendingCallback.error("PERMISSION_DENIED");
        }
    }

}

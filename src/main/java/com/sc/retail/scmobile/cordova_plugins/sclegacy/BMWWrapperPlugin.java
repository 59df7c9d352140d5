/*
 * Exposes a set of device actions to the web layer through execute, each keyed by an action name
 * and answered through the stored callback context. Some actions finish at once, while the PDF
 * save, the contact check and the storage check may ask for a runtime permission and finish later
 * in onRequestPermissionResult, which tells them apart by request codes 1, 100 and 2. The fields
 * callbackContext and the pending file path, URI and base64 text carry state between those two
 * calls, so a new execute call before a permission answer arrives replaces the context that answer
 * replies to.
 */
package com.sc.retail.scmobile.cordova_plugins.sclegacy;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.widget.Toast;

import com.sc.retail.scmobile.MainActivity;

import app.device.plugins.RootCheckCallback;
import app.device.plugins.RootCheckTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PermissionHelper;
import org.json.JSONArray;
import org.json.JSONException;

public class BMWWrapperPlugin extends CordovaPlugin {

    /**
     * Set on every execute call; permission results and savePdfBase64ToFile reply through
     * whichever context was stored last.
     */
    public CallbackContext callbackContext;
    /**
     * Saved when the PDF save has to wait for the storage permission, then read by the
     * request-code-1 branch of onRequestPermissionResult.
     */
    public String pendingFilePath = "";
    /**
     * Set on Android 10+ to the MediaStore row inserted for the save before the permission check;
     * the permission branch later writes to it or deletes it on denial.
     */
    public Uri pendingUri = null;
    public String pendingBase64 = "";

    /**
     * Returns "1" if the permission is granted and contacts can be queried, else "0".
     */
    public final String canReadContacts(String permission) {
        // A granted permission alone is not taken as proof: the test query below can still turn
        // the result to "0".
        boolean toast = PermissionHelper.hasPermission(this, permission);
        String status = toast ? "1" : "0";
        if(toast) {
            Cursor cursor = null;
            try {
                // Attempt to query a contact
                Uri uri = Uri.parse("content://com.android.contacts/contacts");
                String[] contactPickerProjection = new String[]{ContactsContract.Contacts._ID};
                // Any exception from the query or the cursor move is caught below and makes the
                // result "0".
                cursor = cordova.getActivity().getContentResolver()
                        .query(uri, contactPickerProjection, null, null, null);
                cursor.moveToNext();

            } catch(Exception e) {
                e.getMessage();
                status = "0"; // Reading contacts failed

            } finally {
                if(cursor != null) {
                    cursor.close();
                }
            }
        }
        return status;
    }

    /**
     * Sends success only after handing the URL to an app that handles ACTION_VIEW; resolveActivity
     * returns null when no installed app matches, for example for an unknown scheme, and then an
     * error is sent instead.
     */
    public final void openExternalLink(CallbackContext callbackContext, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if(intent.resolveActivity(cordova.getActivity().getPackageManager()) != null) {
            cordova.getActivity().startActivity(intent);
            callbackContext.success();
        } else {
            callbackContext.error("Could not resolve an app that can open links.");
        }
    }

    /**
     * Expects args as [base64 text, file name] and writes the decoded bytes into the public
     * Downloads folder, replying with the absolute path or an error through the stored
     * callbackContext.
     */
    public final void savePdfBase64ToFile(JSONArray args) {
        String base64 = "";
        String fileName;
        try {
            base64 = args.getString(0);
            fileName = args.getString(1);
        } catch (JSONException e) {
            callbackContext.error(e.getMessage());
            e.printStackTrace();
            // On bad arguments an error is sent and the method stops without writing a file.
            return;
        }

        File downloadFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File pdfFile = new File(downloadFolder, fileName);
        String path = pdfFile.getAbsolutePath();

        // The name is joined to the Downloads folder, so a name such as "../x.pdf" resolves
        // outside it and is rejected before anything is inserted or written.
        if (!isInsideFolder(downloadFolder, pdfFile)) {
            callbackContext.error("Invalid file name.");
            return;
        }

        // On Android 10+ the file is created through MediaStore
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = webView.getContext().getContentResolver();
            Uri downloadUri = MediaStore.Files.getContentUri("external");
            ContentValues fileMetadata = new ContentValues();
            fileMetadata.put(MediaStore.Files.FileColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
            fileMetadata.put(MediaStore.Files.FileColumns.DISPLAY_NAME, fileName);
            fileMetadata.put(MediaStore.Files.FileColumns.TITLE, "pdf");
            // The row is inserted even when the write permission is missing, so the permission
            // result can write to it or delete it later.
            pendingUri = resolver.insert(downloadUri, fileMetadata);
        }

        // Without WRITE_EXTERNAL_STORAGE the inputs are parked in the pending fields and request
        // code 1 resumes the save in onRequestPermissionResult, which repeats the same write
        // steps.
        if (PermissionHelper.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver resolver = webView.getContext().getContentResolver();
                    Uri item = pendingUri;
                    // Flag 0 is Base64.DEFAULT; malformed base64 throws and lands in the catch
                    // below as an error callback.
                    byte[] pdfAsBytes = Base64.decode(base64, 0);
                    try (OutputStream stream = resolver.openOutputStream(item)) {
                        stream.write(pdfAsBytes);
                    }
                } else {
                    byte[] pdfAsBytes = Base64.decode(base64, 0);
                    // The false append flag truncates an existing file of the same name rather
                    // than adding to it.
                    try (FileOutputStream os = new FileOutputStream(path, false)) {
                        os.write(pdfAsBytes);
                    }
                }

                // Both branches report the absolute path built from the Downloads folder and the
                // given name.
                callbackContext.success(path);
            } catch (Exception e) {
                callbackContext.error(e.getMessage());
                e.printStackTrace();
            }
        } else { // write once the permission is granted
            pendingFilePath = path;
            pendingBase64 = base64;
            PermissionHelper.requestPermission(this, 1, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    /**
     * Compares canonical paths, which resolves ".." and symbolic links, and requires the target to
     * start with the folder path plus a separator. For folder /d/Download, /d/Download/a.pdf
     * passes, /d/a.pdf fails, and /d/DownloadX/a.pdf fails because of the added separator; the
     * folder itself also fails. An IOException while resolving counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath();
            String target = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Matches the action name against a fixed list and returns true for each known one, even those
     * that only send "Action not implemented!"; any other name returns false, which Cordova
     * reports as an invalid action.
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        this.callbackContext = callbackContext;

        if(action.equals("wrapperVersion")) {
            callbackContext.error("Action not implemented!");
            return true;
        }

        if(action.equals("appVersion")) {
            try {
                // The activity's own component gives this app's package name, whose versionName is
                // returned.
                ComponentName cn = new ComponentName(cordova.getActivity(), cordova.getActivity().getClass());
                String packageName = cn.getPackageName();
                PackageInfo pInfo = cordova.getActivity().getPackageManager().getPackageInfo(packageName, 0);
                String versionName = pInfo.versionName;
                callbackContext.success(versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.getMessage();
                callbackContext.error(e.getMessage());
            }

            return true;
        }

        if(action.equals("syncURLArray")) {
            callbackContext.error("Action not implemented!");
            return true;
        }

        if(action.equals("isDeviceSettingSupport")) {
            // Only checks that some activity can show the application settings screen; nothing is
            // opened.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
            if(intent.resolveActivity(cordova.getActivity().getPackageManager()) != null) {
                callbackContext.success();
            } else {
                callbackContext.error("Device setting not supported.");
            }

            return true;
        }

        if(action.equals("openDeviceSetting")) {
            try {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // The package name and uid are passed as extras that the notification settings
                // screen can read to select this app.
                intent.putExtra("app_package", cordova.getActivity().getPackageName());
                intent.putExtra("app_uid", cordova.getActivity().getApplicationInfo().uid);
                cordova.startActivityForResult(this, intent, 0);
            } catch (Exception e) {
                e.getMessage();
                callbackContext.error(e.getMessage());
                return true;
            }

            // Success is sent only when the settings screen was started.
            callbackContext.success();
            return true;
        }

        if(action.equals("getBundleIdentifier")) {
            // ask bundle ID
            callbackContext.success(cordova.getActivity().getApplicationContext().getPackageName());
            return true;
        }

        if(action.equals("openLinkInBrowser")) {
            String url = args.getString(0);
            openExternalLink(callbackContext, url);
            return true;
        }

        if(action.equals("getParameterFromOctopusApp")) {
            // Reads the value held on MainActivity and clears it, so each value is returned once
            // and later calls get null until it is set again.
            MainActivity activity = (MainActivity) this.cordova.getActivity();
            String url = activity.payeeAccount;
            activity.payeeAccount = null;
            callbackContext.success(url);
            return true;
        }

        if(action.equals("goToIBankLink")) {
            callbackContext.error("Action not implemented!");
            return true;
        }

        if(action.equals("openNativeBrowser")) {
            String url = args.getString(0);
            openExternalLink(callbackContext, url);
            return true;
        }

        if(action.equals("clearCache")) {
            callbackContext.error("Action not implemented!");
            return true;
        }

        if(action.equals("isCardAddedToAppleWallet")) {
            callbackContext.error("Action not implemented!");
            return true;
        }

        if(action.equals("getIdfv")) {
            // Returns Settings.Secure.ANDROID_ID and treats a null or empty value as an error.
            String deviceId = Settings.Secure.getString(cordova.getActivity().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if(deviceId == null || deviceId.isEmpty()) {
                callbackContext.error("Error getting device ID.");
            } else {
                callbackContext.success(deviceId);
            }
            return true;
        }

        if(action.equals("isDeviceJailbroken")) {
            Activity activity = cordova.getActivity();
            // The check runs on Cordova's thread pool and success is sent at once, before it
            // finishes, so this reply carries no result; the outcome goes to the callback object
            // given this plugin and activity.
            RootCheckCallback task = new RootCheckCallback(this, activity);
            cordova.getThreadPool().execute(new RootCheckTask(this, activity, task));
            callbackContext.success();
            return true;
        }

        if("requestContact".equals(action)) {
            // Below Android 6.0 runtime permissions do not exist and "1" is returned without a
            // check. On newer versions an unreadable contacts list returns "0" at once and starts
            // a request with code 100, handled in onRequestPermissionResult.
            String permission = "1";
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String hasPermission = canReadContacts("android.permission.READ_CONTACTS");
                if(!hasPermission.equals("1")) {
                    permission = "0";
                    PermissionHelper.requestPermission(this, 100, Manifest.permission.READ_CONTACTS);
                }
            }

            callbackContext.success(permission);
            return true;
        }

        // Others function for Wrapper
        if("goToOctopusAppLink".equals(action)) {

            PackageManager pm = cordova.getActivity().getPackageManager();
            try {
                // getPackageInfo throws NameNotFoundException when the fixed external package is
                // not installed, and the catch below opens its store page instead.
                PackageInfo packageInfo = pm.getPackageInfo("com.octopuscards.nfc_reader", 0);
                Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
                resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                resolveIntent.setPackage(packageInfo.packageName);

                // The launcher query finds the class of the package's launcher activity, which is
                // then started with the package's own launch action.
                List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(resolveIntent, 0);
                ResolveInfo resolveInfo = resolveInfoList.iterator().next();

                if(resolveInfo != null) {
                    // Get the class name from ResolveInfo
                    String className = resolveInfo.activityInfo.name;
                    Intent launchIntent = new Intent("com.octopuscards.nfc_reader.action.LAUNCH");
                    // NEW_TASK is needed because the activity is started from the application
                    // context rather than from an activity; CLEAR_TASK clears any task already
                    // tied to that activity.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    launchIntent.setComponent(new ComponentName("com.octopuscards.nfc_reader", className));
                    cordova.getActivity().getApplicationContext().startActivity(launchIntent);
                }
            } catch (PackageManager.NameNotFoundException e) {
                String appPackageName = "com.octopuscards.nfc_reader";
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                cordova.getActivity().startActivity(intent);
            }

            return true;
        }

        if("getDeviceName".equals(action)) {
            String manufacturer = Build.MANUFACTURER;
            callbackContext.success(manufacturer);
            return true;
        }

        if("savePDFBase64StrToFile".equals(action)) {
            savePdfBase64ToFile(args);
            return true;
        }

        if("checkStoragePermission".equals(action)) {
            if(PermissionHelper.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                callbackContext.success();
            } else {
                // The answer arrives later in onRequestPermissionResult under request code 2.
                PermissionHelper.requestPermission(this, 2, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            return true;
        }

        if("toast".equals(action)) {
            String msg = "";
            int length;
            // If either argument is missing or not convertible, length falls back to LENGTH_LONG
            // and msg keeps whatever was read, or the empty string if the first argument failed;
            // otherwise the given int is used as is, where 0 is LENGTH_SHORT and 1 is LENGTH_LONG.
            try {
                msg = args.getString(0);
                length = args.getInt(1);

            } catch (JSONException e) {
                e.printStackTrace();
                length = Toast.LENGTH_LONG;
            }

            Toast toast = Toast.makeText(cordova.getContext(), msg, length);
            toast.show();

            return true;
        }

        return false;
    }


    /**
     * Resumes whichever action asked for a permission, told apart by request code, replying
     * through the most recently stored callbackContext.
     */
    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions,
                                          int[] grantResults) throws JSONException {

        if(requestCode == 100) {
            // Contacts access is checked again with a test query rather than read from
            // grantResults; when readable, a JavaScript function is run in the web view, and
            // nothing is sent on denial.
            String hasPermission = canReadContacts(Manifest.permission.READ_CONTACTS);
            if(hasPermission.equals("1")) {
                webView.sendJavascript("goToSCPayPhonebook()");
            }

        } else if (requestCode == 1) { // Save Pdf file
            // Only the first grant result is looked at, and an empty array counts as denied.
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentResolver resolver = webView.getContext().getContentResolver();
                        Uri item = pendingUri;
                        byte[] pdfAsBytes = Base64.decode(pendingBase64, 0);
                        try (OutputStream stream = resolver.openOutputStream(item)) {
                            stream.write(pdfAsBytes);
                        }
                    } else {
                        byte[] pdfAsBytes = Base64.decode(pendingBase64, 0);
                        try (FileOutputStream os = new FileOutputStream(pendingFilePath, false)) {
                            os.write(pdfAsBytes);
                        }
                    }

                    callbackContext.success(pendingFilePath);
                } catch (Exception e) {
                    callbackContext.error(e.getMessage());
                    e.printStackTrace();
                }

            } else {
                // Nothing is written, so the row inserted for the save on Android 10+ is removed.
                if (pendingUri != null) {
                    webView.getContext().getContentResolver().delete(pendingUri, null, null);
                }
                callbackContext.error("PERMISSION_DENIED");
            }

        } else if(requestCode == 2) {
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callbackContext.success();
            } else {
                callbackContext.error("PERMISSION_DENIED");
            }
        }
    }

    public interface RootBeerCallBack {
        void deviceIsRooted();
        void deviceNotRooted();
    }
}

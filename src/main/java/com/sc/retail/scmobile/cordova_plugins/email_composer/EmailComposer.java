/*
 * Cordova plugin that routes actions by name, compared without regard to case. "open", "client",
 * "clients" and "account" start task objects on the Cordova thread pool and return at once,
 * leaving the result to arrive later. "check" and "request" map a number (1 or 2) to a storage or
 * accounts permission. One callbackContext field holds the latest call's callback, and every path
 * that answers from this class sends through it once and then clears it, so a new call replaces
 * any callback still waiting.
 */
package com.sc.retail.scmobile.cordova_plugins.email_composer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.security.callbacks.AccountTask;
import app.security.callbacks.ClientTask;
import app.security.callbacks.ClientsTask;
import app.security.callbacks.OpenTask;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmailComposer extends CordovaPlugin {

    /**
     * Holds the callback of the most recent execute call until a result is sent; null afterwards.
     */
    public CallbackContext callbackContext;

    /**
     * Static helpers taking the plugin instance give outside code its activity and a way to answer
     * the pending call.
     */
    public static Context getContext(EmailComposer composer) {
        return composer.cordova.getActivity();
    }

    /**
     * Sends at most once: the callback is cleared afterwards, so a second call finds null and
     * sends nothing.
     */
    public static void sendResult(EmailComposer composer, PluginResult result) {
        if (composer.callbackContext != null) {
            composer.callbackContext.sendPluginResult(result);
        }
        composer.callbackContext = null;
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callback) throws JSONException {
        // Stored before dispatch so that background tasks, onActivityResult and
        // onRequestPermissionResult answer this call.
        callbackContext = callback;

        if ("open".equalsIgnoreCase(action)) {
            JSONObject options = args.getJSONObject(0);
            ExecutorService threadPool = cordova.getThreadPool();
            // The options object comes from args[0]; getJSONObject throws JSONException if it is
            // missing, before any task starts.
            threadPool.execute(new OpenTask(this, options, this));
            return true;
        }else if ("client".equalsIgnoreCase(action)) {
            ExecutorService threadPool = cordova.getThreadPool();
            String clientProp = args.getString(0);
            threadPool.execute(new ClientTask(this, clientProp));
            return true;
        } else if ("check".equalsIgnoreCase(action)) {
            String permission1 ="";
            String permission2 ="android.permission.READ_EXTERNAL_STORAGE";
            String permission3 ="android.permission.GET_ACCOUNTS";
            // optInt yields 0 for a missing or non-numeric argument; 1 selects
            // READ_EXTERNAL_STORAGE, 2 selects GET_ACCOUNTS, and any other number leaves
            // permission1 empty.
            int permissionN =  args.optInt(0, 0);

            switch (permissionN){
                case 1: permission1= permission2;
                break;
                case 2: permission1= permission3;
                break;
                default: permission1="";
            }

            // The answer is sent at once as a single boolean, with no prompt shown.
            Boolean accessGranted = this.cordova.hasPermission(permission1);
            PluginResult mPlugin = new PluginResult(PluginResult.Status.OK, accessGranted.booleanValue());
            if (callbackContext != null) {
                callbackContext.sendPluginResult(mPlugin);
            }
            callbackContext = null;

            return true;
        }else if ("request".equalsIgnoreCase(action)) {
            String permission1 ="";
            int permissionN =  args.optInt(0, 0);
            String permission2 ="android.permission.READ_EXTERNAL_STORAGE";
            String permission3 ="android.permission.GET_ACCOUNTS";

            switch (permissionN){
                case 1: permission1= permission2;
                    break;
                case 2: permission1= permission3;
                    break;
                default: permission1="";
            }

            // The chosen number doubles as the request code, so the result handler can report
            // which permission was asked: requesting 2 later answers with the grant flag and 2.
            this.cordova.requestPermission(this, Integer.valueOf(permissionN).intValue(), permission1);
            return true;
        }
        else if ("clients".equalsIgnoreCase(action)) {
            ExecutorService threadPool = cordova.getThreadPool();
            threadPool.execute(new ClientsTask(this));
            return true;
        } else if ("account".equalsIgnoreCase(action)) {
            ExecutorService threadPool = cordova.getThreadPool();
            threadPool.execute(new AccountTask(this));
            return true;
        }
        return false;
    }

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        Context context = cordova.getActivity();
        //clean up cache
        try {
            // Only the direct children of the email_composer folder in the external cache are
            // deleted; File.delete returns false for a subfolder that is not empty, and that
            // result is not checked.
            String cachePath = context.getExternalCacheDir() + "/email_composer";
            File cacheDir = new File(cachePath);
            if (cacheDir.isDirectory()) {
                for (File child : cacheDir.listFiles()) {
                    child.delete();
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Reports a plain OK with no data for any returning activity, whatever its request or result
     * code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        PluginResult pluginResult = new PluginResult(PluginResult.Status.OK);
        if (callbackContext != null) {
            callbackContext.sendPluginResult(pluginResult);
        }
        callbackContext = null;
    }


    /**
     * Answers with a multipart result of two parts: the grant flag first, then the request code.
     */
    @Override
    public void onRequestPermissionResult(int requestCode, String[] permission, int[] grantResults) {

        ArrayList<PluginResult> errResults = new ArrayList<>();

        // An empty result array is reported as not granted.
        Boolean accessGranted = grantResults.length > 0 ? Boolean.valueOf(grantResults[0] == PackageManager.PERMISSION_GRANTED) : Boolean.valueOf(false);
        errResults.add(new PluginResult(PluginResult.Status.OK, accessGranted.booleanValue()));
        errResults.add(new PluginResult(PluginResult.Status.OK, requestCode));

        PluginResult mPlugin = new PluginResult(PluginResult.Status.OK, errResults);
        if (callbackContext != null) {
            callbackContext.sendPluginResult(mPlugin);
        }
        callbackContext = null;
    }
}

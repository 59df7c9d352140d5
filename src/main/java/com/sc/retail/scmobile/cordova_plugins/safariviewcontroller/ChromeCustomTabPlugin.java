package com.sc.retail.scmobile.cordova_plugins.safariviewcontroller;

import android.graphics.Color;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

import app.browser.connection.CustomTabServiceConnection;
import app.home.core.common.session.AppSetup;
import app.pdf.download.PdfDownloadTask;

import com.sc.retail.scmobile.cordova_plugins.safariviewcontroller.helpers.CustomTabServiceHelper;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The in-app browser behind the web app's SafariViewController.show({url, toolbarColor, ...}): opens
 * the page in a Custom Tab of the browser whose service it is bound to; when the web app asked for
 * PDF previews (BSOI OpenPdfPreview), a PDF is downloaded and shown in the app instead.
 */
public class ChromeCustomTabPlugin extends CordovaPlugin {
    public CustomTabServiceHelper helper;

    @Override
    protected void pluginInitialize() {
        helper = new CustomTabServiceHelper(cordova.getActivity());
        if (helper.packageName != null) {
            helper.customTabsCallback = new CustomTabServiceConnection(helper);
            CustomTabsClient.bindCustomTabsService(cordova.getActivity(), helper.packageName, helper.customTabsCallback);
        }
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        if (!"show".equals(action)) {
            return false;
        }
        JSONObject options = args.getJSONObject(0);
        String url = options.getString("url");
        if (AppSetup.session.isOpenPdfPreview && url.toLowerCase().endsWith(".pdf")) {
            cordova.getThreadPool().execute(new PdfDownloadTask(this, url));
        } else {
            if (helper.client != null && helper.session == null) {
                helper.session = helper.client.newSession(null);
            }
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(helper.session);
            if (options.has("toolbarColor")) {
                builder.setToolbarColor(Color.parseColor(options.getString("toolbarColor")));
            }
            CustomTabsIntent customTabsIntent = builder.build();
            if (helper.packageName != null) {
                customTabsIntent.intent.setPackage(helper.packageName);
            }
            customTabsIntent.launchUrl(cordova.getActivity(), Uri.parse(url));
        }
        JSONObject result = new JSONObject();
        result.put("event", "opened");
        callbackContext.success(result);
        return true;
    }
}

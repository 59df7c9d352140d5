/*
 * Cordova plugin that opens a full-screen in-app web dialog for "openURL" and dismisses it for
 * "close". execute reads the URL, the optional settings and the headers, then on the UI thread
 * builds a LanteRixDialog, keeps it in the dialog field and routes the dialog's result to the
 * JavaScript caller through the saved CallbackContext. onActivityResult passes a file picked for
 * the dialog back to the dialog's waiting file chooser callback. The dialog field is the state
 * shared by all three paths.
 */
package com.sc.retail.scmobile.lanterix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;

import java.util.HashMap;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LanteRixPlugin extends CordovaPlugin {
    /**
     * The dialog from the latest openURL, set on the UI thread; close sets it back to null, and
     * onActivityResult reads it to find a pending file chooser.
     */
    public LanteRixDialog dialog;

    @Override
    public boolean execute(String action, JSONArray args, final CallbackContext callbackContext) throws JSONException {
        // The switch on the hash only narrows the choice; each case still checks the exact string
        // with equals, so an unmatched action falls through to return false.
        switch(action.hashCode()) {
            case -1263204667:
                if (action.equals("openURL")) {
                    final String url = args.getString(0);
                    JSONObject options;
                    // The settings object is optional; a missing or non-object second argument
                    // becomes an empty object, so every setting below takes its default.
                    if (args.optJSONObject(1) == null) {
                        options = new JSONObject();
                    } else {
                        options = args.optJSONObject(1);
                    }

                    final String title = options.optString("title", "");
                    final boolean showNavigationBar = options.optBoolean("showNavigationBar", true);
                    final boolean showToolbar = options.optBoolean("showToolbar", true);
                    final boolean useWebTitle = options.optBoolean("useWebTitle", true);
                    JSONObject headerObject = options.optJSONObject("headers");
                    if (headerObject == null) {
                        headerObject = new JSONObject();
                    }

                    final boolean allowBackPressed = options.optBoolean("allowBackPressed", true);
                    // Header values are read with getString, so a non-string value such as 5 is
                    // stored as "5"; only String keys are copied.
                    final HashMap headerMap = new HashMap();
                    Iterator iterator = headerObject.keys();

                    while(iterator.hasNext()) {
                        Object key = iterator.next();
                        if (key instanceof String) {
                            Object value = headerObject.getString((String)key);
                            headerMap.put(key, value);
                        }
                    }

                    // The dialog has to be built and shown on the UI thread, so this work is
                    // queued and execute returns before the dialog appears.
                    this.cordova.getActivity().runOnUiThread(new Runnable() {
                        public final void run() {
                            LanteRixPlugin plugin = LanteRixPlugin.this;
                            Activity activity = LanteRixPlugin.this.cordova.getActivity();
                            plugin.dialog = new LanteRixDialog(activity, LanteRixPlugin.this, url, title, useWebTitle, showToolbar, showNavigationBar, allowBackPressed, headerMap);
                            LanteRixDialog secureDialog = dialog;
                            if (secureDialog != null) {
                                // The JavaScript success callback runs only when the dialog
                                // reports a result, not when it opens.
                                secureDialog.resultCallback = new Function1<JSONObject, Unit>() {
                                    @Override
                                    public Unit invoke(JSONObject results) {
                                        callbackContext.success(results);
                                        return Unit.INSTANCE;
                                    }
                                };
                                // The feature has to be requested before show or the request is
                                // not honoured.
                                secureDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                // Copying the current attributes first means only width and height
                                // change.
                                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                                Window window = secureDialog.getWindow();
                                params.copyFrom(window.getAttributes());
                                // A full-screen dialog.
                                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                                // The size is applied after show, on the window fetched again, so
                                // the full-screen layout is set on the window being displayed.
                                secureDialog.show();
                                window = secureDialog.getWindow();
                                window.setAttributes(params);
                            }
                        }
                    });
                    return true;
                }
                break;
            case 94756344:
                if (action.equals("close")) {
                    // Closing hands the dialog an empty result object and drops the reference, so
                    // a second close does nothing.
                    this.cordova.getActivity().runOnUiThread(new Runnable() {
                        public final void run() {
                            if (LanteRixPlugin.this.dialog != null) {
                                LanteRixPlugin.this.dialog.closeWithResult(new JSONObject());
                                LanteRixPlugin.this.dialog = null;
                            }

                        }
                    });
                    // The call returns true even when no dialog is open, and this action never
                    // calls its own callbackContext.
                    return true;
                }
        }

        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LanteRixDialog dialog = this.dialog;
        // Only results with the dialog's file chooser request code are handled; anything else
        // belongs to other plugins.
        if (dialog != null && requestCode == dialog.fileChooserRequestCode) {
            if (dialog.fileChooserCallback != null) {
                Uri[] results = null;
                // A cancel leaves results null, which tells the web view the choice was
                // cancelled.
                if (resultCode == Activity.RESULT_OK) {
                    String dataString;
                    if (data == null) {
                        dataString = dialog.pendingUrl;
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    } else {
                        dataString = data.getDataString();
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                }

                ValueCallback fileChooserCallback = dialog.fileChooserCallback;
                fileChooserCallback.onReceiveValue(results);
                // Clearing the callback makes sure it runs once, so a later result with the same
                // request code is ignored.
                dialog.fileChooserCallback = null;
            }

        }
    }
}

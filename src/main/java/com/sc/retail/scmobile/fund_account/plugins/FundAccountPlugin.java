/*
 * Connects Cordova calls to a fund-account popup controller. pluginInitialize creates the
 * controller that execute relies on. The "showInfo" action stores optional analytics identifiers,
 * attaches error and dismiss callbacks bound to the call's context, and inflates the view on the
 * UI thread when none is shown. "hideInfo" hides the view and reports success, and any other
 * action returns false.
 */
package com.sc.retail.scmobile.fund_account.plugins;

import com.sc.retail.scmobile.analytics.AdobeAnalyticsAdapter;
import com.scb.breezebanking.zm.R;

import app.fundaccount.callback.DismissCallback;
import app.fundaccount.callback.ErrorCallback;
import app.fundaccount.popup.FundAccountController;
import app.fundaccount.popup.FundAccountViewInflater;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FundAccountPlugin extends CordovaPlugin {
    public FundAccountController controller;

    @Override
    public void pluginInitialize() {
        super.pluginInitialize();
        controller = new FundAccountController(this);
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        switch (action) {
            case "showInfo":
                JSONObject jsonObject = args.getJSONObject(0);
                // Each identifier is copied only when its key holds a non-null value; otherwise
                // the previous shared value stays.
                if (!jsonObject.isNull("intcid")) {
                    AdobeAnalyticsAdapter.intcid = jsonObject.getString("intcid");
                }

                if (!jsonObject.isNull("cid")) {
                    AdobeAnalyticsAdapter.cid = jsonObject.getString("cid");
                }

                // Both callbacks are replaced on every showInfo, so results go to the most recent
                // call's context.
                controller.errorCallback = new ErrorCallback(callbackContext);
                controller.dismissCallback = new DismissCallback(callbackContext);

                // only show the view when it is not already shown
                if (controller.contentView == null) {
                    int layoutResId = controller.layoutResId;
                    CordovaInterface cordova = controller.plugin.cordova;
                    // The view is inflated through the activity's runOnUiThread, so the work runs
                    // on the UI thread.
                    cordova.getActivity().runOnUiThread(new FundAccountViewInflater(controller, layoutResId, R.anim.fund_account_slide_up));
                }
                return true;
            case "hideInfo":
                controller.hide();
                callbackContext.success();
                return true;
        }
        // Returning false tells Cordova the action is not handled.
        return false;
    }

}

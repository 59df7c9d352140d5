package com.sc.retail.scmobile.cordova_plugins;

import android.content.Intent;
import android.net.Uri;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * This class triggers the call activity from app
 */
public final class CallNumberPlugin extends CordovaPlugin {


    /**
     * @param action          Action to perform
     * @param args            JSONArray of arguments for the plugin.
     * @param callbackContext Callback to send the message back to the JavaScript.
     * @return true if the action was handled
     * @throws JSONException if the arguments cannot be read
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {

        switch (action) {
            case "callNumber":
                String number = args.getString(0);
                number = number.replaceAll("#", "%23");

                String callNum;
                String prefixNumber = "tel:";
                if (!number.startsWith(prefixNumber)) {
                    callNum = String.format(prefixNumber + "%s", number);
                } else {
                    callNum = number;
                }

                {
                    try {
                        Intent callIntent = new Intent("android.intent.action.DIAL", Uri.parse(callNum));
                        cordova.getActivity().startActivity(callIntent);
                        callbackContext.success();
                        return true;
                    } catch (Exception exp) {
                        callbackContext.error("CouldNotCallPhoneNumber");
                        return true;
                    }
                }

            case "isCallSupported":
                {
                    PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, true);
                    callbackContext.sendPluginResult(pluginResult);
                    return true;
                }

            default:
                return false;
        }
    }

}

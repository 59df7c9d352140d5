/*
 * Cordova plugin whose "get" action sends the device name from ConfigUtils back to JavaScript. A
 * failure sends the exception message as an error, and other actions are reported as unhandled.
 */
package com.sc.retail.scmobile.cordova_plugins;

import app.util.ConfigUtils;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;

public class DeviceNamePlugin extends CordovaPlugin {

  @Override
  public boolean execute(String action, JSONArray args, final CallbackContext callbackContext) {
    if ("get".equals(action)) {
      try {
        String model = ConfigUtils.getDeviceName(cordova.getActivity());
        callbackContext.success(model);
        return true;
      } catch (Exception e) {
        e.getMessage();
        callbackContext.error(e.getMessage());
        return false;
      }
    }
    return false;
  }
}

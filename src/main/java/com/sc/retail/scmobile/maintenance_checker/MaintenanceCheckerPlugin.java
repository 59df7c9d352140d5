/*
 * Cordova plugin that reports the maintenance state held in MainActivity's maintenanceChecker to
 * the web layer. getMaintenanceStatus answers at once from whatever info is already loaded.
 * waitForMaintenanceStatus answers at once if info exists; otherwise it starts a background thread
 * that polls for it. Both actions end in sendStatus, which builds a JSON result in the checker's
 * locale, or in an empty success when no info is available.
 */
package com.sc.retail.scmobile.maintenance_checker;

import com.sc.retail.scmobile.MainActivity;

import e.a.a.a.maintenance.model.LocalizedMessage;
import e.a.a.a.maintenance.model.MaintenanceInfo;
import e.a.a.a.maintenance.window.DateWindow;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MaintenanceCheckerPlugin extends CordovaPlugin {
    /**
     * Runs on its own worker thread and blocks it while polling; the callback is answered from
     * that thread.
     */
    public void waitForStatus(MainActivity mainActivity, CallbackContext callbackContext) {

        // With 50 tries 300 ms apart, the wait lasts at most about 15 seconds (50 × 300 = 15000
        // ms); an interrupt ends it early.
        final int MAX_TRIES = 50;
        int timeout = MAX_TRIES;

        while (mainActivity.maintenanceChecker.maintenanceInfo == null && timeout > 0) {
            try {
                Thread.sleep(300);
                --timeout;
            } catch (InterruptedException e) {
                break;
            }
        }

        MaintenanceInfo info = mainActivity.maintenanceChecker.maintenanceInfo;
        // If no info arrived within the wait, an empty success is sent.
        if(info != null) {
            sendStatus(callbackContext, info);
        } else {
            callbackContext.success();
        }
    }

    public final void sendStatus(CallbackContext callbackContext, MaintenanceInfo info){
        MainActivity mainActivity = ((MainActivity) this.cordova.getActivity());
        // The lower-cased first two letters of the locale's language, for example "en", choose the
        // localized message.
        String language = mainActivity.maintenanceChecker.locale.getLanguage().toLowerCase().substring(0,2);
        LocalizedMessage localized = info.getLocalized(language);
        JSONObject resultValues = new JSONObject();
        try {
            // isOffline comes from DateWindow.isWithinDateRange over the info's start and end
            // dates, and is sent next to those dates.
            boolean isOffline = DateWindow.isWithinDateRange(info.startDate, info.endDate);
            resultValues.put("isOffline", isOffline);
            resultValues.put("startDate", info.startDate);
            resultValues.put("endDate", info.endDate);
            // In org.json, putting a null value removes the key, so message is left out when no
            // localized text exists for the language.
            resultValues.put("message", localized != null ? localized.offlineMessage : null);
            resultValues.put("preloginSecurityWarning", info.upgradeDialogShown);
            resultValues.put("preloginSecurityWarningUrl",info.statusText);
            // For the same reason this key never appears in the result.
            resultValues.put("preloginSecurityWarningZHUrl",null);
        } catch (JSONException e) {
            callbackContext.error("maintenance check failed");
        }

        callbackContext.success(resultValues);
    }

    @Override
    public boolean execute(String action, JSONArray jsonArgs, CallbackContext callbackContext) throws JSONException {
        // Handled actions break out of the switch and return true; any other action returns false
        // to Cordova.
        switch (action) {
            case "getMaintenanceStatus":
                MainActivity mainActivity = ((MainActivity) this.cordova.getActivity());
                MaintenanceInfo info = mainActivity.maintenanceChecker.maintenanceInfo;

                if (info != null) {
                    sendStatus(callbackContext, info);
                } else {
                    callbackContext.success();
                }
                break;
            case "waitForMaintenanceStatus":
                MainActivity activity = ((MainActivity) this.cordova.getActivity());
                // The info variable declared in the first case is still in scope here because all
                // cases share one block, and it is assigned before use.
                info = activity.maintenanceChecker.maintenanceInfo;

                if (info != null) {
                    // return immediately
                    sendStatus(callbackContext, info);
                } else {
                    // wait for status
                    Runnable runnable = () -> waitForStatus(activity, callbackContext);
                    // Waiting on a new thread lets execute return without holding the calling
                    // thread for up to 15 seconds.
                    new Thread(runnable).start();
                }
                break;
            default:
                return false;
        }
        return true;
    }
}

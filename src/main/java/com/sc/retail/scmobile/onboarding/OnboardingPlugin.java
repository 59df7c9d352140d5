/*
 * Cordova plugin for onboarding state. It stores and checks key-to-ECID pairs in the default
 * SharedPreferences, and saves and reads an OnboardingStatus through OnboardingManager by its
 * numeric code. Each handled action answers through the callback and returns true, and unknown
 * actions return false.
 */
package com.sc.retail.scmobile.onboarding;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.onboarding.OnboardingManager;
import app.onboarding.OnboardingStatus;

import com.sc.retail.scmobile.analytics.AdobeAnalyticsAdapter;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public final class OnboardingPlugin extends CordovaPlugin {
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        switch(action) {
            case "checkNtbRegStatus":
                String ntbNbrfeKey = args.getString(0);
                String expectedEcidKey = args.getString(1);

                String response;
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.cordova.getContext());
                // A missing key reads as "-1". The second argument is compared as a value: if it
                // matches the stored one the reply is an empty string, otherwise it is the current
                // ECID from AdobeAnalyticsAdapter. For example, stored "abc" with expected "abc"
                // gives "", and no stored value gives the ECID.
                String existingEcid = sharedPreferences.getString(ntbNbrfeKey, "-1");
                if(expectedEcidKey.equals(existingEcid)){
                    response = "";
                }else{
                    response = AdobeAnalyticsAdapter.getECID();
                }
                callbackContext.success(response);
                return true;
            case "setEcidPair":
                String key = args.getString(0);
                String ecid = args.getString(1);

                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.cordova.getContext());
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(key, ecid);
                // apply writes to disk in the background, so success is reported before the write
                // finishes.
                editor.apply();
                callbackContext.success();
                return true;
            case "setOnboardingStatus":
                int statusCode = args.getInt(0);

                OnboardingStatus status = null;
                OnboardingStatus[] statuses = OnboardingStatus.values();
                int count = statuses.length;

                // Linear search of the enum for the status with this code. If the code matches no
                // status, status stays null and the caller gets "Invalid Status Code".
                for(int index = 0; index < count; ++index) {
                    OnboardingStatus candidate = statuses[index];
                    if((candidate.code == statusCode)) {
                        status = candidate;
                        break;
                    }
                }


                if (status != null) {
                    OnboardingManager.Companion.getInstance().saveOnboardingStatus(cordova.getContext(), status);
                    callbackContext.success();
                } else {
                    callbackContext.error("Invalid Status Code");
                }

                return true;
            case "getOnboardingStatus":
                // Returns the stored status as its integer code, the same code setOnboardingStatus
                // accepts.
                callbackContext.success(OnboardingManager.Companion.getInstance().readOnboardingStatus(cordova.getContext()).code);
                return true;
        }

        // Unknown actions return false, so Cordova reports the action as not found.
        return false;
    }
}

/*
 * Bridges the native OTP dialog to Cordova JavaScript. execute routes the "show", "update", "hide"
 * and "isAvailable" calls, and parseArgs turns their JSON arguments into OtpArgs. All dialog work
 * goes through the OtpFragment found under dialogTag in the activity's support fragment manager.
 * Show and update wrap their work in a callback that runs at once if the fragment has started;
 * otherwise it waits in the fragment's pendingCallback. Replies go out through sendAsync on
 * Cordova's thread pool, while fragment changes are posted to the UI thread.
 */
package com.sc.retail.scmobile.cordova_plugins.otp

import androidx.appcompat.app.AppCompatActivity
import app.home.FeatureFlags
import app.banking.mobile.core.plugins.otp.HideOtpRunnable
import app.banking.mobile.core.plugins.otp.OtpArgs
import app.banking.mobile.core.plugins.otp.SendResponseRunnable
import app.banking.mobile.core.plugins.otp.ShowOtpCallback
import app.banking.mobile.core.plugins.otp.ShowOtpRunnable
import app.banking.mobile.core.plugins.otp.UpdateOtpCallback
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray

@Suppress("UNUSED")
class OtpPlugin : CordovaPlugin() {

    /**
     * Every lookup in this class uses this tag to find the OtpFragment.
     */
    val dialogTag = "otp_dialog"

    /**
     * Returning true means the action was handled; any other action name returns false, so Cordova
     * reports it as unknown.
     */
    override fun execute(action: String, args: JSONArray, callbackContext: CallbackContext): Boolean {
        when (action) {
            "update"  -> update(parseArgs(args), callbackContext)
            "show"  -> show(parseArgs(args), callbackContext)
            "hide"  -> hide(callbackContext)
            "isAvailable"  -> {
                // "isAvailable" answers from the feature flag alone: an error when the native OTP
                // view is off and an empty success otherwise.
                if (!FeatureFlags.otpNative) {
                    callbackContext.error("OTP native not supported.")
                } else {
                    callbackContext.success()
                }
            }
            else -> return false
        }
        return true
    }

    /**
     * Expects the properties object at index 0 and the messages object at index 1. A missing index
     * or JSON that does not fit the serializers throws. The catch turns that into OtpArgs with
     * both parts null and the exception message as error, which show and update then send back.
     */
    private fun parseArgs(args: JSONArray): OtpArgs = try {
        val propertiesJson = args.getJSONObject(0).toString()
        val messagesJson = args.getJSONObject(1).toString()
        val properties = Json(JsonConfiguration.Stable).parse((OtpProperties.Companion).serializer(), propertiesJson)
        val messages = Json(JsonConfiguration.Stable).parse((OtpMessages.Companion).serializer(), messagesJson)

        OtpArgs(
            properties,
            messages,
            null
        )
    } catch (e: Exception) {
        OtpArgs(null, null, e.localizedMessage)
    }

    private fun update(args: OtpArgs, callbackContext: CallbackContext) {
        // Parse errors are answered before any fragment lookup.
        args.error?.let { error ->
            OtpResponse("error", null, error, 0).sendAsync(callbackContext)
            return
        }

        val activity = cordova.activity as AppCompatActivity

        val fragment = activity.supportFragmentManager.findFragmentByTag(dialogTag) as? OtpFragment

        // update only changes a dialog that already exists; it never creates one.
        if (fragment == null) {
            OtpResponse("error", null, "OTP view is not presented yet", 0).sendAsync(callbackContext)
            return
        }

        // The if expression below assigns null when the callback runs now, so the fragment holds
        // at most one pending callback, and a newer one replaces any earlier unrun one.
        val callback = UpdateOtpCallback(activity, fragment, args)

        // run now if the dialog has started, otherwise keep it until it starts
        fragment.pendingCallback = if (fragment.started) {
            callback.invoke()
            null
        } else {
            callback
        }

        // Success is sent once the change is applied or queued, so it does not confirm that the
        // dialog shows the change yet.
        OtpResponse("success", null, null, 0).sendAsync(callbackContext)
    }

    private fun show(args: OtpArgs, callbackContext: CallbackContext) {
        args.error?.let { error ->
            OtpResponse("error", null, error, 0).sendAsync(callbackContext)
            return
        }

        val activity = cordova.activity as AppCompatActivity

        val fragment = activity.supportFragmentManager.findFragmentByTag(dialogTag) as? OtpFragment

        var otpFragment = fragment

        if (otpFragment == null) {
            val ft = activity.supportFragmentManager.beginTransaction()
            otpFragment = OtpFragment()

            // The new fragment and the transaction are handed to ShowOtpRunnable on the UI thread;
            // the callback below is attached to that same instance.
            activity.runOnUiThread(ShowOtpRunnable(this, ft, otpFragment))
        }

        // show sends no reply itself; the callbackContext goes into ShowOtpCallback instead.
        val callback = ShowOtpCallback(this, otpFragment, activity, args, callbackContext)

        otpFragment.pendingCallback = if (otpFragment.started) {
            callback.invoke()
            null
        } else {
            callback
        }
    }

    private fun hide(callbackContext: CallbackContext) {
        val activity = cordova.activity as AppCompatActivity
        val fragment = activity.supportFragmentManager.findFragmentByTag(dialogTag) as? OtpFragment

        // The fragment is null when no dialog is found and is passed on as is; the success reply
        // below does not wait for the runnable.
        activity.runOnUiThread(HideOtpRunnable(fragment))

        OtpResponse("success", null, null, 0).sendAsync(callbackContext)
    }

    /**
     * Runs SendResponseRunnable on Cordova's thread pool; keepCallback defaults to false, and
     * every call in this class uses that default.
     */
    fun OtpResponse.sendAsync(context: CallbackContext, keepCallback: Boolean = false) {
        cordova.threadPool.execute(SendResponseRunnable(this, keepCallback, context))
    }
}

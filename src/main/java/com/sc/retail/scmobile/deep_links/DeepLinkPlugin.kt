/*
 * Delivers deep links to JS subscribers and returns results to the app that launched this
 * activity. "subscribe" keeps callback contexts open with keepCallback. Any pending link in
 * pendingDeepLink is flushed to every subscriber once and then cleared. "redirectToPartnerApp"
 * turns the JS arguments into an activity result and finishes the activity.
 */
package com.sc.retail.scmobile.deep_links

import android.app.Activity
import android.content.Intent
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaArgs
import org.apache.cordova.CordovaPlugin
import org.apache.cordova.PluginResult
import org.json.JSONException
import org.json.JSONObject

class DeepLinkPlugin : CordovaPlugin() {

    /**
     * Held until at least one subscriber exists; notifySubscribers clears it after one delivery.
     */
    var pendingDeepLink: HashMap<String, String>? = null

    /**
     * Entries are never removed, and a repeated "subscribe" adds a duplicate that gets each link
     * too.
     */
    val subscribers:ArrayList<CallbackContext> = arrayListOf()

    fun notifySubscribers() {
        if (subscribers.size > 0 && pendingDeepLink != null) {
            subscribers.forEach { callbackContext ->
                pendingDeepLink?.run {
                    // The map becomes a flat JSON object; keepCallback leaves the JS callback open
                    // for later links.
                    val pluginResult = PluginResult(PluginResult.Status.OK, JSONObject(this))
                    pluginResult.keepCallback = true
                    callbackContext.sendPluginResult(pluginResult)
                }
            }
            pendingDeepLink = null
        }
    }

    @Throws(JSONException::class)
    override fun execute(action: String?, args: CordovaArgs?, callbackContext: CallbackContext?): Boolean {
        if (action != null) {
            when(action) {
                "subscribe" -> {
                    callbackContext?.run {
                        subscribers.add(this)
                        notifySubscribers()
                    }
                    return true
                }
                "redirectToPartnerApp" -> {
                    val activity = cordova.activity
                    val result = Intent()
                    // Maps the code string, for example "RESULT_OK" to RESULT_OK and
                    // "RESULT_CANCELED" to RESULT_CANCELED, while any other string such as "ERROR"
                    // gives RESULT_FIRST_USER.
                    var resultCode = args!!.getString(0)
                    var flag:Int
                    flag = when(resultCode) {
                        "RESULT_OK" -> Activity.RESULT_OK
                        "RESULT_CANCELED" -> Activity.RESULT_CANCELED
                        else -> Activity.RESULT_FIRST_USER
                    }
                    // Argument 2 is optional; each of its keys becomes a string extra on the
                    // result Intent.
                    val extras = if (!args.isNull(2)) args.getJSONObject(2) else null

                    extras?.run {
                        this.keys()?.run {
                            while (hasNext()) {
                                val key: String = next()
                                result.putExtra(key, getString(key))
                            }
                        }
                    }

                    // The result goes to the caller that started this activity for a result, then
                    // the activity closes.
                    activity.setResult(flag, result)
                    activity.finish()
                    return true
                }
            }
        }
        // Reached for a null action or any name not handled above, so Cordova treats it as
        // invalid.
        return false
    }
}

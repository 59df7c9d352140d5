/*
 * Bridges web-side calls to a device-profiling SDK held as one shared instance. The "config"
 * action builds and initialises its configuration, and "profile" and "fastProfile" start profiling
 * runs whose outcome reaches the caller through callback objects. Both profile actions use the
 * same instance that "config" initialises. JSON parsing failures in any action are reported to the
 * caller and to Crashlytics, and on plugin start-up any missing phone-state and fine-location
 * permissions are requested together.
 */
package com.sc.retail.scmobile.cordova_plugins

import android.content.pm.PackageManager
import android.os.Handler
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.security.callbacks.ProfileResultCallback
import app.security.callbacks.ProfileSessionCallback
import app.security.callbacks.ProfileTimeoutTask
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalsalio.TrustDefender.TMXConfig
import com.dalsalio.TrustDefender.TMXProfiling
import com.dalsalio.TrustDefender.TMXProfilingOptions
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaInterface
import org.apache.cordova.CordovaPlugin
import org.apache.cordova.CordovaWebView
import org.json.JSONArray
import org.json.JSONException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

class TmxSDK : CordovaPlugin() {
    /**
     * Obtained once from getInstance and reused by every action, so the init done by "config"
     * carries over to later profile calls.
     */
    private val tmxProfiling: TMXProfiling = TMXProfiling.getInstance()
    /**
     * Returns false only for an unknown action, so Cordova reports that action as not found. Every
     * handled action returns true, even one whose JSON parsing failed, because that error has
     * already been sent through callbackContext.
     */
    override fun execute(action: String, args: JSONArray, callbackContext: CallbackContext): Boolean {
        var tmxConfig: TMXConfig
        try {
            var profilingOptions: TMXProfilingOptions
            when (action) {
                "config" -> {
                    // The location settings and the zero-second screen-off timeout are fixed here;
                    // only the org id and the server come from args.
                    tmxConfig = TMXConfig()
                        .setContext(cordova.activity.applicationContext)
                        .setRegisterForLocationServices(true)
                        .setDisableLocSerOnBatteryLow(true)
                        .setScreenOffTimeout(0, TimeUnit.SECONDS)
                    // Push registration is only enabled when the SDK build provides it
                    try {
                        // Looked up by reflection so configuration still runs when the SDK class
                        // lacks this method; any lookup or invoke exception is caught and
                        // configuration continues.
                        val method = tmxConfig.javaClass.getMethod("setRegisterForPush", Boolean::class.java)
                        method.invoke(tmxConfig, true)
                    } catch (ex: Exception) {
                        ex.toString()
                    }
                    // A JavaScript null in args is read back by getString as the text "null", so
                    // that text counts as absent. For example, ["null","host"] sets only the
                    // server.
                    if (args.length() > 0 && args.getString(0) != "null") {
                        tmxConfig.setOrgId(args.getString(0))
                    }
                    if (args.length() > 1 && args.getString(1) != "null") {
                        tmxConfig.setFPServer(args.getString(1))
                    }
                    tmxProfiling.init(tmxConfig)
                    val response = "TrustDefender SDK is configured"
                    callbackContext.success(response)
                }
                "profile" -> {
                    profilingOptions = TMXProfilingOptions()
                    if (args.length() > 0 && args.getString(0) != "null") {
                        profilingOptions.setSessionID(args.getString(0))
                    }
                    // args[1] must be a JSON array; any other value throws JSONException and ends
                    // in the catch below.
                    if (args.length() > 1 && args.getJSONArray(1).length() > 0) {
                        val atts: MutableList<String> = mutableListOf()
                        // At most five attributes are passed on; seven entries send items 0 to 4
                        // and drop the other two.
                        val attLen = min(args.getJSONArray(1).length(), 5)
                        for (i in 0 until attLen) {
                            val str = args.getJSONArray(1).getString(i)
                            atts.add(str)
                        }
                        profilingOptions.setCustomAttributes(atts)
                    }
                    // Returns at once; the result arrives later through ProfileResultCallback,
                    // which holds callbackContext.
                    tmxProfiling.profile(profilingOptions, ProfileResultCallback(callbackContext))
                }
                "fastProfile" -> {
                    // The same flag and callbackContext go to both ProfileSessionCallback and
                    // ProfileTimeoutTask, and the handle returned by profile goes to the task
                    // posted 3000 ms later.
                    val callBackCalled = AtomicBoolean(false)
                    val profilingHandle = tmxProfiling.profile(
                        ProfileSessionCallback(callBackCalled, callbackContext)
                    )
                    Handler().postDelayed(
                        ProfileTimeoutTask(callBackCalled, callbackContext, profilingHandle), 3000
                    ) // 3 seconds
                }
                else -> return false
            }
        } catch (e: JSONException) {
            // Crashlytics gets the message prefixed with the action name, while the caller gets
            // only the raw JSON error message.
            val t = Exception("TMX $action failed with error: " + e.message)
            callbackContext.error(e.message)
            FirebaseCrashlytics.getInstance().recordException(t)
        }
        return true
    }
    override fun initialize(cordova: CordovaInterface, webView: CordovaWebView) {
        super.initialize(cordova, webView)
        // At most two entries are ever added.
        val permissions = ArrayList<String>(3)
        val storePermsCheck = ContextCompat.checkSelfPermission(
            this.cordova.activity,
            "android.permission.READ_PHONE_STATE"
        )
        val locPermsCheck = ContextCompat.checkSelfPermission(
            this.cordova.activity,
            "android.permission.ACCESS_FINE_LOCATION"
        )
        // storePermsCheck holds the READ_PHONE_STATE result.
        if (storePermsCheck != PackageManager.PERMISSION_GRANTED) {
            permissions.add("android.permission.READ_PHONE_STATE")
        }
        if (locPermsCheck != PackageManager.PERMISSION_GRANTED) {
            permissions.add("android.permission.ACCESS_FINE_LOCATION")
        }
        if (!permissions.isEmpty()) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this.cordova.activity, "android.permission.READ_PHONE_STATE")
                || ActivityCompat.shouldShowRequestPermissionRationale(this.cordova.activity, "android.permission.ACCESS_FINE_LOCATION")
            ) {
                val explainMsg = "Show an explanation to the user why we need this permission$permissions"
            }
            // This request is made whether or not a rationale would be shown, and it asks only for
            // permissions not yet granted. Request code 1 tags it for the activity's permission
            // result handler.
            ActivityCompat.requestPermissions(this.cordova.activity, permissions.toTypedArray(), 1)
        }
    }
}

package app.banking.mobile.core.plugins.otp

import com.sc.retail.scmobile.cordova_plugins.otp.OtpResponse
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import org.apache.cordova.CallbackContext
import org.apache.cordova.PluginResult
import org.json.JSONObject

/** Sends the response as a JSON object: an "error" status as an error result, the rest as OK. */
class SendResponseRunnable(
    private val response: OtpResponse,
    private val keepCallback: Boolean,
    private val callbackContext: CallbackContext
) : Runnable {

    override fun run() {
        val json = JSONObject(Json(JsonConfiguration.Stable).stringify((OtpResponse.Companion).serializer(), response))
        val status = if (response.status == "error") PluginResult.Status.ERROR else PluginResult.Status.OK
        callbackContext.sendPluginResult(PluginResult(status, json).apply { keepCallback = this@SendResponseRunnable.keepCallback })
    }
}

package app.banking.mobile.core.plugins.otp

import androidx.appcompat.app.AppCompatActivity
import com.sc.retail.scmobile.cordova_plugins.otp.OtpFragment
import com.sc.retail.scmobile.cordova_plugins.otp.OtpPlugin
import com.sc.retail.scmobile.cordova_plugins.otp.OtpResponse
import org.apache.cordova.CallbackContext

/**
 * Configures the shown keypad and wires its events to the show call's callback: an entered code
 * ("success" with otpCode) and "resend" keep the callback, "cancel" is its last result.
 */
internal class ShowOtpCallback(
    private val plugin: OtpPlugin,
    private val fragment: OtpFragment,
    private val activity: AppCompatActivity,
    private val args: OtpArgs,
    private val callbackContext: CallbackContext
) : () -> Unit {

    override fun invoke() {
        activity.runOnUiThread {
            val viewModel = fragment.viewModel
            viewModel.onOtpEntered = { otp -> send(OtpResponse("success", otp, null, 0), true) }
            viewModel.onResend = { send(OtpResponse("resend", null, null, 0), true) }
            viewModel.onCancel = { send(OtpResponse("cancel", null, null, 0), false) }
            viewModel.configure(args.properties, args.messages)
        }
    }

    private fun send(response: OtpResponse, keepCallback: Boolean) = with(plugin) {
        response.sendAsync(callbackContext, keepCallback)
    }
}

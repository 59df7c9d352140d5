package app.banking.mobile.core.plugins.otp

import androidx.appcompat.app.AppCompatActivity
import com.sc.retail.scmobile.cordova_plugins.otp.OtpFragment

/** Applies new properties and messages to the shown keypad (on the UI thread). */
internal class UpdateOtpCallback(
    private val activity: AppCompatActivity,
    private val fragment: OtpFragment,
    private val args: OtpArgs
) : () -> Unit {

    override fun invoke() {
        activity.runOnUiThread { fragment.viewModel.configure(args.properties, args.messages) }
    }
}

package app.banking.mobile.core.plugins.otp

import androidx.fragment.app.FragmentTransaction
import com.sc.retail.scmobile.cordova_plugins.otp.OtpFragment
import com.sc.retail.scmobile.cordova_plugins.otp.OtpPlugin

/** Shows the keypad dialog under the plugin's tag (on the UI thread). */
internal class ShowOtpRunnable(
    private val plugin: OtpPlugin,
    private val transaction: FragmentTransaction,
    private val fragment: OtpFragment
) : Runnable {

    override fun run() {
        fragment.show(transaction, plugin.dialogTag)
    }
}

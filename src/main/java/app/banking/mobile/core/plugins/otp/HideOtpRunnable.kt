package app.banking.mobile.core.plugins.otp

import com.sc.retail.scmobile.cordova_plugins.otp.OtpFragment

/** Closes the keypad dialog if one is shown (on the UI thread). */
internal class HideOtpRunnable(private val fragment: OtpFragment?) : Runnable {

    override fun run() {
        fragment?.dismissAllowingStateLoss()
    }
}

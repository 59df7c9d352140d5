package app.plugins.shared.ui.otp

import android.os.Handler
import android.os.Looper
import com.sc.retail.scmobile.cordova_plugins.otp.OtpViewModel
import java.util.TimerTask

/**
 * One tick of the resend countdown: lowers the seconds on the main thread (the state is LiveData)
 * and stops the timer once resending is allowed.
 */
class CountdownTask(private val viewModel: OtpViewModel) : TimerTask() {

    override fun run() {
        Handler(Looper.getMainLooper()).post {
            viewModel.setSecondsRemaining(viewModel.secondsRemaining - 1)
            if (viewModel.secondsRemaining <= 0) {
                cancel()
                viewModel.timer?.cancel()
                viewModel.timer = null
            }
        }
    }
}

/*
 * Runnable that dismisses the camera screen: it sets the given animation on the content view, or
 * hides it if there is none, then removes it from the decor view, clears the controller's
 * reference and closes the camera.
 */
package app.camera

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

internal class HideViewTask(private val screen: CaptureController,
                       private val animation: Int?):
        Runnable {
    override fun run() {
        val frameLayout = screen.activity.window.decorView as FrameLayout
        animation?.let {
            screen.contentView?.animation = AnimationUtils.loadAnimation(screen.activity, animation)
        }?: run {
            screen.contentView?.visibility = View.INVISIBLE
        }
        frameLayout.removeView(screen.contentView)
        screen.contentView = null
        screen.closeCamera()
    }
}

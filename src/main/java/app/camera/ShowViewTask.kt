/*
 * Runnable that builds the camera screen over the activity: it inflates the given layout, stores
 * the camera view, image view and buttons in the controller, leaves capture mode and adds the view
 * to the window's decor FrameLayout. Click listeners are attached after the first global layout
 * pass, and the layout listener removes itself, so this happens only once.
 */
package app.camera

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.scb.breezebanking.zm.R

internal class ShowViewTask(private val screen: CaptureController,
                       private val layout: Int,
                       private val animation: Int?):
    Runnable {
    @SuppressLint("ClickableViewAccessibility")
    override fun run() {
        // Inflate the preview container.
        val view = LayoutInflater.from(screen.activity).inflate(layout, null)
        screen.contentView = view
        animation?.let { animationId ->
            view?.animation = AnimationUtils.loadAnimation(screen.activity, animationId)
        }

        // Get components
        screen.cameraView = screen.contentView!!.findViewById(R.id.cameraView)
        val topView: ConstraintLayout? = screen.contentView!!.findViewById(R.id.topView)
        val bottomView: ConstraintLayout? = screen.contentView!!.findViewById(R.id.bottomView)
        screen.buttonFlash = screen.contentView!!.findViewById(R.id.buttonFlash)
        screen.buttonExit = screen.contentView!!.findViewById(R.id.buttonExit)
        screen.buttonCapture = screen.contentView!!.findViewById(R.id.buttonCapture)
        screen.buttonFlip = screen.contentView!!.findViewById(R.id.buttonFlip)
        screen.captureImageView = screen.contentView!!.findViewById(R.id.captureImageView)
        screen.buttonCancel = screen.contentView!!.findViewById(R.id.buttonCancel)
        screen.buttonChoose = screen.contentView!!.findViewById(R.id.buttonChoose)
        // Called only after every controller field above is assigned.
        screen.setCaptureMode(false)
        val frameLayout = screen.activity.window.decorView as FrameLayout
        // The decor view must be a FrameLayout; the screen is added as its last child, above the
        // activity's content.
        frameLayout.addView(view)


        // Add click event listeners
        view.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Add click listeners
                screen.buttonFlash.setOnClickListener(ButtonClickListener(0, screen))
                screen.buttonCapture.setOnClickListener(CaptureClickListener(screen))
                screen.buttonFlip.setOnClickListener(ButtonClickListener(1, screen))
                screen.buttonCancel.setOnClickListener(ButtonClickListener(2, screen))
                screen.buttonChoose.setOnClickListener(ButtonClickListener(3, screen))
                screen.buttonExit.setOnClickListener(ButtonClickListener(4, screen))
            }
        })
    }
}

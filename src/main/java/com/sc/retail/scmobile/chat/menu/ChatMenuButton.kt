/*
 * Makes a floating button that the user can drag inside its parent. The button listens to its own
 * touch events. On a press it records where the finger grabbed it and starts tracking velocity.
 * While the finger moves, the button follows it, kept inside the parent's margins. On release or
 * cancel, a spring snaps X to the nearer side edge and a fling carries Y on, both starting from
 * the tracked velocity. A quick, nearly still tap calls the click listener instead of being
 * handled as a drag.
 */
package com.sc.retail.scmobile.chat.menu

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.FlingAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

import com.scb.breezebanking.zm.R

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import app.ui.widget.RedDotFloatingActionButton

class ChatMenuButton(
  context: Context,
  attributeSet: AttributeSet?
) : RedDotFloatingActionButton(context, attributeSet, R.attr.floatingActionButtonStyle), View.OnTouchListener {

	/**
	 * Position of the view minus the raw finger point at ACTION_DOWN; adding it to later raw
	 * coordinates keeps the same grab point under the finger.
	 */
	private var touchOffsetX = 0f
	private var touchOffsetY = 0f
	private var touchDownTime = 0L
	private var downRawX: Float = 0f
	private var downRawY: Float = 0f
	private var lastRawX: Float = 0f
	private var lastRawY: Float = 0f
	/**
	 * A tap counts as a click only when it lasts under this many ms and moves under clickSlop
	 * pixels on each axis.
	 */
	private val clickTimeoutMs = 200L
	private val clickSlop = 10f

	init {
		// The button handles its own touches, so every gesture goes through onTouch below.
		setOnTouchListener(this)
	}

	/**
	 * Set only on the first ACTION_DOWN while still null, so it keeps the position from before the
	 * first drag.
	 */
	var originalX: Float? = null
	var originalY: Float? = null
	private var velocityTracker: VelocityTracker? = null

	override fun onTouch(v: View, event: MotionEvent): Boolean {

		val viewLayoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
		val action = event.actionMasked.toString()

		when (event.actionMasked) {
			MotionEvent.ACTION_DOWN -> {
				velocityTracker?.clear()
				// One tracker is reused across gestures and cleared on each press; it is recycled
				// and set to null on release.
				velocityTracker = velocityTracker ?: VelocityTracker.obtain()
				velocityTracker?.addMovement(event)

				if (originalX == null) {
					originalX = x
					originalY = y
				}
				touchDownTime = System.currentTimeMillis()
				downRawX = event.rawX
				downRawY = event.rawY
				lastRawX = downRawX
				lastRawY = downRawY

				// Example: view x 100 and press at rawX 250 give offset -150, so a move to rawX
				// 300 places x at 150.
				touchOffsetX = (v.x - downRawX)
				touchOffsetY = (v.y - downRawY)
				return true
			} // ACTION_DOWN
			MotionEvent.ACTION_UP,
			MotionEvent.ACTION_CANCEL -> {
				// animation transition X
				val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
				val parent = this.parent as View
				val parentWidth = parent.width
				// The half-way line is where the button's left edge sits when the button is
				// centred in the parent.
				val centerViewX = (parentWidth - this.width) / 2f
				val currentViewX = this.x
				// Example: parent 1080 wide and button 168 wide put the centre line at 456; x 300
				// springs to leftMargin, while x 600 with rightMargin 16 springs to 896.
				val position = if (currentViewX < centerViewX) layoutParams.leftMargin.toFloat() else (parentWidth - this.width).toFloat() - layoutParams.rightMargin
				SpringAnimation(this, DynamicAnimation.X).apply {
					setSpring(SpringForce(position))
					// The velocities come from the last computeCurrentVelocity call in
					// ACTION_MOVE; with no tracker the spring starts from rest.
					setStartVelocity(velocityTracker?.xVelocity ?: 0F)
				}.start()

				// fling Y within the parent's vertical margins
				val _parentHeight = (this.parent as View).height
				val _childHeight = this.height
				val _layoutPms = this.layoutParams as ViewGroup.MarginLayoutParams

				FlingAnimation(this, DynamicAnimation.Y).apply {
					// The fling stops at the top margin or at the parent height minus the button
					// height and bottom margin.
					setMaxValue((_parentHeight - _childHeight).toFloat() - _layoutPms.bottomMargin)
					setMinValue(_layoutPms.topMargin.toFloat())
					setStartVelocity(velocityTracker?.yVelocity ?: 0F)
					setFriction(2f)
				}.start()

				// release the velocity tracker
				velocityTracker?.recycle()
				velocityTracker = null

				// detected click
				if (event.actionMasked == MotionEvent.ACTION_UP
					&& System.currentTimeMillis() - touchDownTime < clickTimeoutMs
					&& (lastRawX == 0f || abs(lastRawX - downRawX) < clickSlop)
					&& (lastRawY == 0f || abs(lastRawY - downRawY) < clickSlop)) {
					// A click needs ACTION_UP (never CANCEL), under 200 ms held and under 10 px
					// travel per axis; the spring and fling above have already started by this
					// point.
					callOnClick()
					return true
				}

				// Zeroed so that the next gesture starts with no movement recorded.
				lastRawX = 0f
				lastRawY = 0f
				return true
			} // ACTION_UP, ACTION_CANCEL
			MotionEvent.ACTION_MOVE -> {
				velocityTracker?.apply {
					addMovement(event)
					// A unit of 1000 gives velocities in pixels per second, which the spring and
					// fling read on release.
					computeCurrentVelocity(1000)
				}

				lastRawX = event.rawX
				lastRawY = event.rawY

				val viewWidth = v.width
				val viewHeight = v.height
				val viewParent = v.parent as View
				val parentWidth = viewParent.width
				val parentHeight = viewParent.height

				val newX = event.rawX + touchOffsetX
				val newXLimited = max(viewLayoutParams.leftMargin.toFloat(),
								newX)
				val setX = min((parentWidth - viewWidth).toFloat() - viewLayoutParams.rightMargin,
								newXLimited)
				// Each axis is clamped to the parent minus the margins; for example, parent height
				// 1920, button 168 and bottomMargin 32 cap Y at 1720.
				val newY = event.rawY + touchOffsetY
				val newYLimited = max(viewLayoutParams.topMargin.toFloat(),
								newY)
				val setY = min((parentHeight - viewHeight).toFloat() - viewLayoutParams.bottomMargin,
								newYLimited)


				// A zero-duration animation moves the view at once to the clamped point.
				v
						.animate()
						.x(setX)
						.y(setY)
						.setDuration(0)
						.start()
				return true
			} // ACTION_MOVE
		}
		// Any other action, such as a second pointer, goes to the default touch handling.
		return super.onTouchEvent(event)
	}
}

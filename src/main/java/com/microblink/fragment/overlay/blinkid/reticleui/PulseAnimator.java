/*
 * Drives a pulse by animating three float fields that a target view reads through the getters
 * while drawing, with each update asking the view to redraw. Four value animators run together in
 * one set. Alpha rises over 0–333 ms, holds, then falls over 667–1167 ms. Over 333–1166 ms,
 * pulseScale grows from 0 to 1 and minScale shrinks from 1 to 0.5. cancel() puts the fields back
 * to their pre-start values.
 */
package com.microblink.fragment.overlay.blinkid.reticleui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class PulseAnimator {

    private final AnimatorSet animatorSet;

    /**
     * These starting values match resetValues(), so the getters return them before the first frame
     * and after cancel().
     */
    private float pulseAlpha = 0f;
    private float pulseScale = 0f;
    private float minScale = 1f;

    public PulseAnimator(final View target) {
        // scale in
        final ValueAnimator scaleInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        scaleInAnimator.setDuration(833);
        scaleInAnimator.setStartDelay(333);
        scaleInAnimator.setInterpolator(new FastOutSlowInInterpolator());
        scaleInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                pulseScale = (float) animation.getAnimatedValue();
                // postInvalidate() queues the redraw on the UI thread, so this listener does not
                // need to run there.
                target.postInvalidate();
            }
        });

        // fade in
        final ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        fadeInAnimator.setDuration(333);
        fadeInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                pulseAlpha = (float) animation.getAnimatedValue();
                target.postInvalidate();
            }
        });

        // fade out
        final ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        fadeOutAnimator.setDuration(500);
        // A 667 ms delay plus a 500 ms duration ends at 1167 ms, so alpha reaches 0 just as both
        // scale animators finish at 333 + 833 = 1166 ms.
        fadeOutAnimator.setStartDelay(667);
        fadeOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                pulseAlpha = (float) animation.getAnimatedValue();
                target.postInvalidate();
            }
        });

        // scale out
        final ValueAnimator scaleOutAnimator = ValueAnimator.ofFloat(1.0f, 0.5f);
        scaleOutAnimator.setDuration(833);
        scaleOutAnimator.setStartDelay(333);
        scaleOutAnimator.setInterpolator(new FastOutSlowInInterpolator());
        scaleOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                // minScale moves opposite to pulseScale, from 1.0 down to 0.5, with the same
                // timing and easing.
                minScale = (float) animation.getAnimatedValue();
                target.postInvalidate();
            }
        });

        this.animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleInAnimator, fadeInAnimator, fadeOutAnimator, scaleOutAnimator);
    }

    public final void resetValues() {
        pulseAlpha = 0f;
        pulseScale = 0f;
        minScale = 1f;
    }

    public final void cancel() {
        animatorSet.cancel();
        // Cancelling leaves the fields at whatever the last frame set, so they are reset
        // afterwards.
        resetValues();
    }

    public final boolean isStarted() {
        return animatorSet.isStarted();
    }

    public final void start() {
        // Calls made while the set is running are ignored, so a repeated start() never restarts a
        // pulse mid-cycle.
        if (!animatorSet.isRunning()) {
            animatorSet.start();
        }
    }

    public final float getPulseScale() {
        return pulseScale;
    }

    public final float getMinScale() {
        return minScale;
    }

    public final float getPulseAlpha() {
        return pulseAlpha;
    }

    /**
     * The listener goes on the whole set, so it fires once after all four animators finish, at
     * about 1167 ms, and also after cancel().
     */
    public final void addAnimationEndListener(final AnimationEndListener listener) {
        animatorSet.addListener(listener);
    }

}

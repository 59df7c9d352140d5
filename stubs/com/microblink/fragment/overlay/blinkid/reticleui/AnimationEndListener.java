// Stand-in for com.microblink.fragment.overlay.blinkid.reticleui.AnimationEndListener: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.fragment.overlay.blinkid.reticleui;

import android.animation.Animator;

/** An animator listener that only cares about the end. */
public abstract class AnimationEndListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) { }

    @Override
    public void onAnimationCancel(Animator animation) { }

    @Override
    public void onAnimationRepeat(Animator animation) { }
}

/*
 * Plays a two-phase flip on an ImageView. The front drawable is shown and animated by the first
 * inflated animator, and when that ends the view switches to the back drawable and a second
 * animator runs. The field always holds the current phase so cancel() can stop it.
 */
package com.microblink.fragment.overlay.blinkid.reticleui;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.microblink.library.R;

public class CardFlipAnimator implements CardAnimator {

    private AnimatorSet flipAnimatorSet;

    public CardFlipAnimator() {}

    @Override
    public void cancel() {
        // The listeners are removed before end(), so ending the first phase cannot fire
        // onAnimationEnd and start the second phase.
        if (this.flipAnimatorSet != null) {
            this.flipAnimatorSet.removeAllListeners();
            this.flipAnimatorSet.end();
            this.flipAnimatorSet.cancel();
        }
    }

    @Override
    public void start(final ImageView imageView, final ReticleOverlayResources resources) {
        final Context context = imageView.getContext();

        imageView.setVisibility(View.VISIBLE);
        imageView.setImageDrawable(resources.cardFrontDrawable);

        this.flipAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.mb_card_flip_blinkid_1);
        this.flipAnimatorSet.setTarget(imageView);
        this.flipAnimatorSet.start();
        this.flipAnimatorSet.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                flipAnimatorSet.removeAllListeners();
                imageView.setImageDrawable(resources.cardBackDrawable);
                // The field now refers to the second phase, so cancel() stops it. This set gets no
                // listener, so the flip stops after it.
                flipAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.mb_card_flip_blinkid_2);
                flipAnimatorSet.setTarget(imageView);
                flipAnimatorSet.start();
            }
        });
    }
}

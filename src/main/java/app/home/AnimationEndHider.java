/*
 * Listener that makes the given view INVISIBLE when an animation ends, so a fade-out leaves the
 * view hidden but still holding its layout space.
 */
package app.home;

import android.view.View;
import android.view.animation.Animation;

public final class AnimationEndHider implements Animation.AnimationListener {
    public final View view;
    public AnimationEndHider(View view) {
        this.view = view;
    }


    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

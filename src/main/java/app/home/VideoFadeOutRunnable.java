/*
 * Runnable that pauses the background video and fades its root layout from opaque to transparent,
 * starting after 500 ms and lasting 500 ms with an accelerating curve. When the fade ends, the
 * root is hidden only if the video is still not playing.
 */
package app.home;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.sc.retail.scmobile.MainActivity;
import com.sc.retail.scmobile.home_background.MutedVideoView;

public final class VideoFadeOutRunnable implements Runnable {
    public final MainActivity activity;

    public VideoFadeOutRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        (((MutedVideoView) activity.findCachedView(ViewIds.video_view))).pause();
        final AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setStartOffset(500L);
        fadeOut.setDuration(500L);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                MutedVideoView videoView = (MutedVideoView) activity.findCachedView(ViewIds.video_view);
                boolean playing = videoView.isPlaying();
                // The AlphaAnimation does not keep its end state, so the root returns to full
                // opacity after the fade. Hiding it here is what makes the fade last, and skipping
                // this while the video is playing leaves the video visible.
                if (!playing) {
                    RelativeLayout videoRoot = (RelativeLayout) activity.findCachedView(ViewIds.video_root_view);
                    videoRoot.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        RelativeLayout videoRoot = (RelativeLayout) activity.findCachedView(ViewIds.video_root_view);
        videoRoot.startAnimation(fadeOut);
    }
}

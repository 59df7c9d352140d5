/*
 * Runnable that switches the home screen between the video and static backgrounds according to the
 * activity's video setting. With video on, it shows the video root, hides the static image and
 * starts playback if the video is not already playing. With video off, it reverses the two
 * visibilities and leaves playback alone.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sc.retail.scmobile.MainActivity;
import com.sc.retail.scmobile.home_background.MutedVideoView;

public final class HomeBackgroundRunnable implements Runnable {
    public final MainActivity activity;

    public HomeBackgroundRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        boolean videoEnabled = activity.isVideoBackgroundEnabled();
        if (videoEnabled) {
            RelativeLayout videoRoot = (RelativeLayout) activity.findCachedView(ViewIds.video_root_view);
            videoRoot.setVisibility(View.VISIBLE);
            ImageView homeBackground = (ImageView) activity.findCachedView(ViewIds.iv_homeBackground);
            homeBackground.setVisibility(View.INVISIBLE);
            MutedVideoView videoView = (MutedVideoView) activity.findCachedView(ViewIds.video_view);
            boolean playing = videoView.isPlaying();
            // The isPlaying check keeps startPlayback from being called on a video that is already
            // running.
            if (!playing) {
                MutedVideoView playerView = (MutedVideoView) activity.findCachedView(ViewIds.video_view);
                playerView.startPlayback();
            }
        } else {
            RelativeLayout videoRoot = (RelativeLayout) activity.findCachedView(ViewIds.video_root_view);
            videoRoot.setVisibility(View.INVISIBLE);
            ImageView homeBackground = (ImageView) activity.findCachedView(ViewIds.iv_homeBackground);
            homeBackground.setVisibility(View.VISIBLE);
        }
    }
}

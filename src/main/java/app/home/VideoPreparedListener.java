/*
 * Prepared-player callback that sets the background video to loop without keeping the screen on,
 * starts it, and shows its root if the root was hidden. On launches after the first, as recorded
 * in the activity's private preferences, it also fades out the splash background over 500 ms.
 */
package app.home;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sc.retail.scmobile.MainActivity;
import com.sc.retail.scmobile.home_background.MutedVideoView;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MainActivity activity;

    public VideoPreparedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setScreenOnWhilePlaying(false);
        mediaPlayer.setLooping(true);
        (((MutedVideoView) activity.findCachedView(ViewIds.video_view))).start();
        RelativeLayout videoRoot = (RelativeLayout) activity.findCachedView(ViewIds.video_root_view);
        boolean rootHidden = videoRoot.getVisibility() == View.INVISIBLE;
        if (rootHidden) {
            RelativeLayout videoRootView = (RelativeLayout) activity.findCachedView(ViewIds.video_root_view);
            videoRootView.setVisibility(View.VISIBLE);
        }

        SharedPreferences preferences = activity.getPreferences(0);
        // A missing isFirstLaunch key counts as true, so on a fresh install the splash background
        // is not faded here.
        boolean firstLaunch = preferences.getBoolean("isFirstLaunch", true);
        if (!firstLaunch) {
            MainActivity mainActivity = activity;
            ImageView splashBackground = (ImageView) activity.findCachedView(ViewIds.splashBackground);
            mainActivity.fadeOutView(splashBackground, 500L, 0L);
        }

    }
}

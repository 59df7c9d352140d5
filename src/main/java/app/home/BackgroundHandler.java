/*
 * Handler that, on message 1, loads both the day and night assets through VideoMediaManager, then
 * picks the regular or alt video and images by TimeWindow. When the video background is enabled
 * but not playing, it also shows the video layer over the static image. Other message codes are
 * ignored. It reads activity.backgroundManager again before each load and skips that load when the
 * holder is null.
 */
package app.home;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sc.retail.scmobile.MainActivity;
import com.sc.retail.scmobile.home_background.MutedVideoView;

import app.home.background.SplashMediaHolder;
import app.home.background.VideoMediaManager;
import e.a.a.a.time.TimeWindow;

public final class BackgroundHandler extends Handler {
    public final MainActivity activity;
    public final VideoMediaManager callback;

    public BackgroundHandler(MainActivity activity, VideoMediaManager callback) {
        super();
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
           VideoMediaManager videoManager = callback;
           // Both day and night assets are requested on every such message, whatever the time
           // check below decides.
           videoManager.loadAssets("day",activity.backgroundManager);
           videoManager.loadAssets("night",activity.backgroundManager);
           // Inside the window the primary video and top and bottom images are loaded; outside it,
           // their alt counterparts.
           boolean withinTime = TimeWindow.isWithinWindow();
            if (withinTime) {
                    SplashMediaHolder mediaHolder = activity.backgroundManager;
                    if (mediaHolder != null) {
                        mediaHolder.loadVideo();
                    }

                    mediaHolder = activity.backgroundManager;
                    if (mediaHolder != null) {
                        mediaHolder.loadTopImage();
                    }

                    mediaHolder = activity.backgroundManager;
                    if (mediaHolder != null) {
                        mediaHolder.loadBottomImage();
                    }

                } else {
                    SplashMediaHolder altMediaHolder = activity.backgroundManager;
                    if (altMediaHolder != null) {
                        altMediaHolder.loadAltVideo();
                    }

                    altMediaHolder = activity.backgroundManager;
                    if (altMediaHolder != null) {
                        altMediaHolder.loadTopAltImage();
                    }

                    altMediaHolder = activity.backgroundManager;
                    if (altMediaHolder != null) {
                        altMediaHolder.loadBottomAltImage();
                    }

                }
            // The video layer is switched in only when it is not already playing: the video root
            // is shown, the static image is hidden and pauseVideoTask is posted on the activity's
            // handler 500 ms later.
            if (activity.isVideoBackgroundEnabled()) {
                    // The casts expect these cached ids to hold a MutedVideoView, a RelativeLayout
                    // and an ImageView; any other view type throws ClassCastException.
                    MutedVideoView videoView = (MutedVideoView) activity.findCachedView(ViewIds.video_view);
                    boolean playing = videoView.isPlaying();
                    if (!playing) {
                        activity.showVideoBackground();
                        RelativeLayout videoRoot = (RelativeLayout) activity.findCachedView(ViewIds.video_root_view);
                        videoRoot.setVisibility(View.VISIBLE);
                        ImageView homeBackground = (ImageView) activity.findCachedView(ViewIds.iv_homeBackground);
                        homeBackground.setVisibility(View.INVISIBLE);
                        activity.handler.postDelayed(activity.pauseVideoTask, 500L);
                    }
                }
        }
    }
}

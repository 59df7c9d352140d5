/*
 * Runnable that ends the splash by fading out the splash logo and background, then bringing in the
 * home background and choosing its top image. The video background is shown after a 1000 ms delay,
 * and the static one at once. The alt top image is loaded only when the night background is
 * enabled and the current time falls outside TimeWindow's window; otherwise the regular top image
 * is loaded.
 */
package app.home;

import android.os.Handler;
import android.widget.ImageView;

import com.sc.retail.scmobile.MainActivity;

import app.home.background.SplashMediaHolder;
import e.a.a.a.time.TimeWindow;

public final class SplashRunnable implements Runnable {
    public final MainActivity activity;

    public SplashRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ImageView splashImage = (ImageView) activity.findCachedView(ViewIds.splashLogo);
        int logoVisibility = splashImage.getVisibility();
        // 4 is View.INVISIBLE, so a view that is already hidden is not faded again; each fade
        // lasts 500 ms and has no delay.
        if (logoVisibility != 4) {
            MainActivity logoActivity = activity;
            ImageView splashLogo = (ImageView) activity.findCachedView(ViewIds.splashLogo);
            logoActivity.fadeOutView(splashLogo, 500L, 0L);
        }

        splashImage = (ImageView) activity.findCachedView(ViewIds.splashBackground);
        int backgroundVisibility = splashImage.getVisibility();
        if (backgroundVisibility != 4) {
            MainActivity backgroundActivity = activity;
            ImageView splashBackground = (ImageView) activity.findCachedView(ViewIds.splashBackground);
            backgroundActivity.fadeOutView(splashBackground, 500L, 0L);
        }

        boolean videoEnabled = activity.isVideoBackgroundEnabled();
        if (!videoEnabled) {
            activity.showStaticBackground();
        } else {
            // A Handler built without a Looper uses the calling thread's Looper, so this runnable
            // must run on a thread that has one, such as the main thread.
            Handler delayHandler = new Handler();
            delayHandler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    activity.showVideoBackground();
                }
            }, 1000L);
        }

        boolean nightBackgroundDisabled = FeatureFlags.disableNightBackground;
        if (!nightBackgroundDisabled) {
            boolean withinTime = TimeWindow.isWithinWindow();
            if (!withinTime) {
                SplashMediaHolder altMediaHolder = activity.backgroundManager;
                if (altMediaHolder == null) {
                    return;
                }

                altMediaHolder.loadTopAltImage();
                return;
            }
        }

        SplashMediaHolder mediaHolder = activity.backgroundManager;
        if (mediaHolder != null) {
            mediaHolder.loadTopImage();
        }

    }
}

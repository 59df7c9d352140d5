/*
 * Shows and hides a styled text message by flipping a two-child ViewSwitcher between a zero-size
 * placeholder at index 0 and the inflated message at index 1, using the given in and out
 * animations. Every view switch is posted to the main thread. A shared hide task is posted on a
 * delay by showSnackbar and cancelled by both show and hide calls. The isShown flag changes at
 * once on the calling thread, before the posted switch runs.
 */
package com.microblink.fragment.overlay.components.snackbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.microblink.fragment.overlay.components.statusmsg.StatusTextStyler;
import com.microblink.library.R;

public class SnackbarManager {

    /**
     * Bound to the main looper, so the posted switches run on the UI thread whichever thread calls
     * show or hide.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public ViewSwitcher switcher;
    public boolean isShown = false;
    /**
     * A single shared instance, because removeCallbacks only cancels the exact Runnable that was
     * posted.
     */
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideContent();
        }
    };

    public SnackbarManager(ViewSwitcher viewSwitcher,
                           String snackbarText,
                           Drawable snackbarBackground,
                           StatusTextStyler styler) {
        this(viewSwitcher, snackbarText, snackbarBackground, styler, R.anim.mb_snackbar_in, R.anim.mb_snackbar_out);
    }

    public SnackbarManager(ViewSwitcher viewSwitcher,
                           String snackbarText,
                           Drawable snackbarBackground,
                           StatusTextStyler styler,
                           int inAnimationId,
                           int outAnimationId) {
        this.switcher = viewSwitcher;

        Context context = switcher.getContext();

        // Clearing the switcher first keeps the placeholder at index 0 and the message at index 1.
        switcher.removeAllViews();

        // empty first child is displayed while the snackbar is hidden
        View view = new View(context);
        switcher.addView(view, new ViewGroup.LayoutParams(0, 0));

        View customLayout = LayoutInflater.from(context).inflate(R.layout.mb_snackbar_content, switcher, false);
        switcher.addView(customLayout);

        TextView snackbarContent = customLayout.findViewById(R.id.tvSnackbarMessage);
        snackbarContent.setText(snackbarText);
        snackbarContent.setBackground(snackbarBackground);
        styler.applyStyle(snackbarContent);

        switcher.setInAnimation(AnimationUtils.loadAnimation(context, inAnimationId));
        switcher.setOutAnimation(AnimationUtils.loadAnimation(context, outAnimationId));
    }

    public void showSnackbar() {
        // Cancelling first means a second show while visible restarts the countdown instead of
        // letting the earlier timer hide the new message.
        handler.removeCallbacks(hideRunnable);
        isShown = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                switcher.setDisplayedChild(1);
            }
        });

        // hide automatically after 5 seconds
        handler.postDelayed(hideRunnable, 5000);
    }

    public void hideSnackbar() {
        // Cancels the pending automatic hide so it does not post another switch later.
        handler.removeCallbacks(hideRunnable);
        hideContent();
    }

    /**
     * Can already read false or true before the posted switch has been drawn.
     */
    public boolean isSnackbarShown() {
        return this.isShown;
    }

    private void hideContent() {
        isShown = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                switcher.setDisplayedChild(0);
            }
        });
    }

}

// Stand-in for com.microblink.fragment.overlay.components.statusmsg.StatusTextManager: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.fragment.overlay.components.statusmsg;

import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;

/** Shows status messages in a text switcher, animated or not. */
public class StatusTextManager {
    public final TextSwitcher switcher;
    public final StatusTextStyler styler;
    public boolean shouldAnimate;
    public boolean simultaneouslyStartAnimations;

    public StatusTextManager(TextSwitcher switcher, StatusTextStyler styler, int outAnimation, int inAnimation) {
        this.switcher = switcher;
        this.styler = styler;
        switcher.setOutAnimation(AnimationUtils.loadAnimation(switcher.getContext(), outAnimation));
        switcher.setInAnimation(AnimationUtils.loadAnimation(switcher.getContext(), inAnimation));
    }

    public void setShouldAnimate(boolean shouldAnimate) { this.shouldAnimate = shouldAnimate; }

    public void setSimultaneouslyStartAnimations(boolean simultaneously) { this.simultaneouslyStartAnimations = simultaneously; }

    public void updateStatusImmediately(String message) {
        if (switcher.getChildCount() == 0) {
            switcher.addView(new TextView(switcher.getContext()));
            switcher.addView(new TextView(switcher.getContext()));
        }
        styler.applyStyle((TextView) switcher.getNextView());
        if (shouldAnimate) switcher.setText(message); else switcher.setCurrentText(message);
    }

    public void updateStatusImmediately(int messageResId) {
        updateStatusImmediately(switcher.getContext().getString(messageResId));
    }
}

// Stand-in for com.microblink.fragment.overlay.components.statusmsg.StatusTextStyler: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.fragment.overlay.components.statusmsg;

import android.widget.TextView;

/** Styles a status message. */
public interface StatusTextStyler {
    void applyStyle(TextView textView);

    /** Applies a text appearance. */
    class Default implements StatusTextStyler {
        public final int textAppearance;

        public Default(int textAppearance) { this.textAppearance = textAppearance; }

        @Override
        public void applyStyle(TextView textView) {
            if (textAppearance != 0) textView.setTextAppearance(textAppearance);
        }
    }
}

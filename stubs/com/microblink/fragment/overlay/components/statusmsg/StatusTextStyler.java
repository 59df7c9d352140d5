// Stand-in for com.microblink.fragment.overlay.components.statusmsg.StatusTextStyler: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.fragment.overlay.components.statusmsg;

import android.widget.TextView;

/** Applies a text appearance to status messages. */
public class StatusTextStyler {
    public final int textAppearance;

    public StatusTextStyler(int textAppearance) { this.textAppearance = textAppearance; }

    public void applyStyle(TextView textView) {
        if (textAppearance != 0) textView.setTextAppearance(textAppearance);
    }
}

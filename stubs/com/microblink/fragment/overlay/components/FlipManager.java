// Stand-in for com.microblink.fragment.overlay.components.FlipManager: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.fragment.overlay.components;

import android.view.View;

/** Flips the card illustration to its back side. */
public class FlipManager {
    public static final long FLIP_DURATION_MS = 600;

    public final View flipView;

    public FlipManager(View flipView) { this.flipView = flipView; }

    /** Starts the flip and says how long it lasts. */
    public long flipToBackSide() {
        flipView.setVisibility(View.VISIBLE);
        flipView.animate().rotationY(180f).setDuration(FLIP_DURATION_MS);
        return FLIP_DURATION_MS;
    }
}

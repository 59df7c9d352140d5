// Stand-in for com.microblink.fragment.overlay.blinkid.reticleui.CardAnimator: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.fragment.overlay.blinkid.reticleui;

import android.widget.ImageView;

public interface CardAnimator {
    void start(ImageView imageView, ReticleOverlayResources resources);
    void cancel();
}

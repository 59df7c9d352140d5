// Stand-in for com.microblink.view.blinkid.BlinkidCameraOverlay: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.view.blinkid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame drawn over the camera while scanning, with its scan line and error state. */
public class BlinkidCameraOverlay extends FrameLayout {
    public boolean lineAnimating;
    public boolean inError;

    public BlinkidCameraOverlay(Context context, AttributeSet attrs) { super(context, attrs); }

    public void startLineAnimation() { lineAnimating = true; }
    public void cancelLineAnimation() { lineAnimating = false; }
    public void onError() { inError = true; }
    public void clearError() { inError = false; }
    public void setMicroblinkAdVisibility(int visibility) { }
}

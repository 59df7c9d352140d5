/*
 * Ties the scan lifecycle to the camera overlay's scan line animation: start and resume both start
 * the line moving, and pause cancels it, so it runs only while scanning is active.
 */
package com.microblink.view.animation;

import com.microblink.view.blinkid.BlinkidCameraOverlay;

public class DefaultScanLineAnimator implements ScanLineAnimator {

    public BlinkidCameraOverlay cameraOverlay;

    public DefaultScanLineAnimator(BlinkidCameraOverlay cameraOverlay) {
        this.cameraOverlay = cameraOverlay;
    }

    @Override
    public void onScanPause() {
        cameraOverlay.cancelLineAnimation();
    }

    @Override
    public void onScanResume() {
        cameraOverlay.startLineAnimation();
    }

    @Override
    public void onScanStart() {
        cameraOverlay.startLineAnimation();
    }
}

/*
 * Implements FocusController without touching the camera: autofocus, flash and torch report
 * unsupported, focus, torch, area and camera calls do nothing, and the camera always counts as
 * focused. The only state is a flag that pause and resume toggle.
 */
package com.microblink.blinkid.secured;

import android.graphics.Rect;
import android.hardware.Camera;

public final class NullFocusController implements FocusController {

    /**
     * Cleared by pauseFocus and set by resumeFocus; volatile so a write from one thread is seen by
     * others.
     */
    public volatile boolean IamHere = true;

    @Override
    public final boolean isAutoFocusSupported() {
        return false;
    }

    @Override
    public final void pauseFocus() {
        IamHere = false;
    }

    @Override
    public final void resumeFocus() {
        IamHere = true;
    }

    @Override
    public final void setTorch(boolean on) {
    }

    @Override
    public final boolean isTorchOn() {
        return false;
    }

    @Override
    public final boolean isFlashSupported() {
        return false;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final void setCamera(Camera camera) {
    }

    @Override
    public final void setFocusAreas(Rect[] focusAreas) {
    }

    @Override
    public final void startFocus() {
    }

    @Override
    public final boolean isCameraFocused() {
        // Always true, whatever the pause flag or any earlier startFocus call.
        return true;
    }

    @Override
    public final void cancelFocus() {
    }

    @Override
    public final void stopFocusing() {
    }
}

// Stand-in for com.microblink.blinkid.secured.FocusController: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.blinkid.secured;

import android.graphics.Rect;
import android.hardware.Camera;

public interface FocusController {
    boolean isAutoFocusSupported();
    void pauseFocus();
    void resumeFocus();
    void setTorch(boolean on);
    boolean isTorchOn();
    boolean isFlashSupported();
    void dispose();
    void setCamera(Camera camera);
    void setFocusAreas(Rect[] focusAreas);
    void startFocus();
    boolean isCameraFocused();
    void cancelFocus();
    void stopFocusing();
}

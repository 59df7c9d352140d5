// Stand-in for com.microblink.uisettings.BaseBlinkIdUiSettings: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.uisettings;

import android.content.Intent;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.blinkid.BlinkIdOverlayView;

public abstract class BaseBlinkIdUiSettings extends UISettings {
    protected BaseBlinkIdUiSettings(RecognizerBundle recognizerBundle) { super(recognizerBundle); }

    protected BaseBlinkIdUiSettings(Intent intent) { super(intent); }

    public abstract BlinkIdOverlayView createOverlayView();

    public abstract boolean isLockedToPortrait();
}

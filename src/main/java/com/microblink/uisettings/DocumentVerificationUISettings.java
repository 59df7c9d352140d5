package com.microblink.uisettings;

import android.content.Intent;

import com.microblink.activity.DocumentVerificationActivity;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.blinkid.BlinkIdOverlayView;
import com.microblink.fragment.overlay.blinkid.documentverification.DocumentVerificationOverlayStrings;
import com.microblink.fragment.overlay.blinkid.documentverification.DocumentVerificationOverlayView;
import com.microblink.uisettings.options.StringsUIOptions;
import com.microblink.uisettings.options.StyleUIOptions;

/**
 * {@link DocumentVerificationUISettings} are passed to {@link DocumentVerificationActivity}.
 */
public class DocumentVerificationUISettings extends BaseBlinkIdUiSettings implements StringsUIOptions<DocumentVerificationOverlayStrings>, StyleUIOptions {

    /**
     * Keys are built with this class name as prefix so the stored values do not collide with keys
     * of other UISettings classes sharing the same storage.
     */
    public static final String overlayStyleKey = UISettings.buildKey("DocumentVerificationUISettings", "style");

    public static final String overlayStringsKey = UISettings.buildKey("DocumentVerificationUISettings", "strings");

    /**
     * Creates new instance of {@link DocumentVerificationUISettings}.
     *
     * @param recognizerBundle instance of {@link RecognizerBundle}
     */
    public DocumentVerificationUISettings(RecognizerBundle recognizerBundle) {
        super(recognizerBundle);
    }

    @Override
    public BlinkIdOverlayView createOverlayView() {
        // Strings and style are read back from the stored values at creation time, so setStrings
        // and setOverlayViewStyle only take effect if called before the overlay is created. With
        // no style stored, style 0 is used.
        return new DocumentVerificationOverlayView(true, (DocumentVerificationOverlayStrings) getParcelable(overlayStringsKey), getInt(overlayStyleKey, 0), null);
    }

    @Override
    public Class<?> getTargetActivity() {
        return DocumentVerificationActivity.class;
    }

    @Override
    public boolean isLockedToPortrait() {
        // Document verification is always shown in portrait; this setting cannot be changed
        // through these settings.
        return true;
    }

    /**
     * Reconstructs a DocumentVerificationUISettings instance from an Intent.
     * @param intent
     */
    public DocumentVerificationUISettings(Intent intent) {
        // Restores values written earlier, including strings and style stored under the keys
        // above, so an instance rebuilt from the Intent creates the same overlay.
        super(intent);
    }

    /**
     * Sets {@link DocumentVerificationOverlayStrings}.
     *
     * @param strings {@link DocumentVerificationOverlayStrings} to set
     */
    @Override
    public void setStrings(DocumentVerificationOverlayStrings strings) {
        putParcelable(overlayStringsKey, strings);
    }

    /**
     * Can be used to set different styles for overlay view. Default value is 0.
     *
     * @param overlayStyle New style of overlay view
     */
    @Override
    public void setOverlayViewStyle(int overlayStyle) {
        putInt(overlayStyleKey, overlayStyle);
    }
}

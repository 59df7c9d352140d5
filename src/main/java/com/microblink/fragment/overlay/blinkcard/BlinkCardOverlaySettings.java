/*
 * Holds the fixed configuration for the BlinkCard scanning overlay: camera settings, the
 * recognizer bundle, optional image listeners, sound and splash resource ids, the OCR result
 * display mode, and flags for the edit screen and the manual entry button. Instances come only
 * from the nested Builder. The Builder seeds defaults, lets callers change values through chained
 * setters or its public fields, and passes everything to the private constructor in build(). The
 * constructor copies each value into a final field. It then checks that a BlinkCardRecognizer can
 * be reached in the bundle whenever the edit screen or the manual entry button is requested, and
 * throws otherwise. The getters return the same values as the public fields.
 */
package com.microblink.fragment.overlay.blinkcard;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkcard.BlinkCardRecognizer;
import com.microblink.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.fragment.overlay.components.settings.OverlayCameraSettings;
import com.microblink.image.CurrentImageListener;
import com.microblink.image.DebugImageListener;
import com.microblink.uisettings.options.OcrResultDisplayMode;

/**
 * Settings that define look and feel of the BlinkCard overlay.
 * <br>
 * Uses builder pattern. See {@link BlinkCardOverlaySettings.Builder} for its parameters and defaults.
 */
public class BlinkCardOverlaySettings {

    /**
     * The fields are public and final, so they can be read directly or through the getters, and
     * they are assigned exactly once, in the constructor.
     */
    public final OverlayCameraSettings cameraSettings;
    public final RecognizerBundle recognizerBundle;
    public final DebugImageListener debugImageListener;
    public final CurrentImageListener currentImageListener;
    public final boolean highResSuccessFrameCaptureEnabled;
    /**
     * Stays 0 unless the builder was given a value, because the builder never assigns its own int
     * field and it keeps Java's default of 0; the same holds for beepSoundResourceId.
     */
    public final int splashResourceId;
    public final boolean showManualEntryButton;
    public final int beepSoundResourceId;
    public final OcrResultDisplayMode ocrResultDisplayMode;
    public final boolean editScreenEnabled;

    private BlinkCardOverlaySettings(final int splashResourceId,
                                     final OverlayCameraSettings cameraSettings,
                                     final RecognizerBundle recognizerBundle,
                                     final DebugImageListener debugImageListener,
                                     final CurrentImageListener currentImageListener,
                                     final boolean highResSuccessFrameGrabEnabled,
                                     final int beepSoundResourceId,
                                     final OcrResultDisplayMode ocrResultDisplayMode,
                                     final boolean showManualEntryButton,
                                     final boolean editScreenEnabled) {
        // All fields are assigned before validation. If the check below fails, the exception
        // escapes the constructor, so build() never hands out an invalid instance.
        this.cameraSettings = cameraSettings;
        this.recognizerBundle = recognizerBundle;
        this.debugImageListener = debugImageListener;
        this.currentImageListener = currentImageListener;
        this.highResSuccessFrameCaptureEnabled = highResSuccessFrameGrabEnabled;
        this.beepSoundResourceId = beepSoundResourceId;
        this.splashResourceId = splashResourceId;
        this.ocrResultDisplayMode = ocrResultDisplayMode;
        this.showManualEntryButton = showManualEntryButton;
        this.editScreenEnabled = editScreenEnabled;

        // verify if provided settings are valid
        if (editScreenEnabled || showManualEntryButton) {
            // Tracks whether a BlinkCardRecognizer is present. If several match, the last one
            // found in iteration order is kept, but only its presence is used here.
            BlinkCardRecognizer blinkCardRecognizer = null;

            // The bundle is touched only when one of the flags is true, so it must be non-null in
            // that case; with both flags false it is never read here.
            for (Recognizer<?> r : recognizerBundle.getRecognizers()) {
                if (r instanceof BlinkCardRecognizer) {
                    blinkCardRecognizer = (BlinkCardRecognizer) r;
                }
                if (r instanceof SuccessFrameGrabberRecognizer) {
                    // Only the direct slave of a SuccessFrameGrabberRecognizer is inspected. A
                    // BlinkCardRecognizer wrapped any deeper is not found.
                    Recognizer<?> slave = ((SuccessFrameGrabberRecognizer) r).getSlaveRecognizer();
                    if (slave instanceof BlinkCardRecognizer) {
                        blinkCardRecognizer = (BlinkCardRecognizer) slave;
                    }
                }
            }

            // For example, a bundle holding only a SuccessFrameGrabberRecognizer that wraps a
            // BlinkCardRecognizer passes. A bundle without any BlinkCardRecognizer, combined with
            // setShouldShowManualEntryButton(true) or setIsEditScreenEnabled(true), makes build()
            // throw IllegalArgumentException.
            if (blinkCardRecognizer == null) {
                throw new IllegalArgumentException("Edit screen can only be used with BlinkCardRecognizer");
            }
        }
    }

    public final boolean isHighResSuccessFrameCaptureEnabled() {
        return highResSuccessFrameCaptureEnabled;
    }

    public final int getBeepSoundResourceId() {
        return beepSoundResourceId;
    }

    public final int getSplashResourceId() {
        return splashResourceId;
    }

    public final OverlayCameraSettings getCameraSettings() {
        return cameraSettings;
    }

    public final DebugImageListener getDebugImageListener() {
        return debugImageListener;
    }

    public final CurrentImageListener getCurrentImageListener() {
        return currentImageListener;
    }

    public final RecognizerBundle getRecognizerBundle() {
        return recognizerBundle;
    }

    public final OcrResultDisplayMode getOcrResultDisplayMode() {
        return ocrResultDisplayMode;
    }

    public boolean isEditScreenEnabled() {
        return editScreenEnabled;
    }

    public boolean shouldShowManualEntryButton() {
        return showManualEntryButton;
    }

    /**
     * Builder for building {@link BlinkCardOverlaySettings}. Sensible defaults are given so you have
     * to supply only recognizer bundle when constructing builder.
     */
    public static class Builder {

        /**
         * These fields are public, so callers may assign them directly instead of using the
         * setters. build() reads whatever they hold at the moment it is called.
         */
        public OverlayCameraSettings cameraSettings;
        public RecognizerBundle recognizerBundle;
        public DebugImageListener debugImageListener;
        public CurrentImageListener currentImageListener;
        public boolean highResSuccessFrameCaptureEnabled;
        public int beepSoundResourceId;
        public int splashResourceId;
        public OcrResultDisplayMode ocrResultDisplayMode;
        public boolean showManualEntryButton;
        public boolean editScreenEnabled;

        /**
         * Constructs builder for {@link BlinkCardOverlaySettings}.
         *
         * @param recognizerBundle recognizer bundle with configured recognizers that will be used to perform scanning
         */
        public Builder(RecognizerBundle recognizerBundle) {
            // debugImageListener and currentImageListener stay null, and beepSoundResourceId and
            // splashResourceId stay 0, through Java field defaults, since they are not assigned
            // here.
            this.recognizerBundle = recognizerBundle;
            // Each builder gets its own camera settings object built from a default
            // OverlayCameraSettings.Builder.
            this.cameraSettings = new OverlayCameraSettings.Builder().build();
            this.highResSuccessFrameCaptureEnabled = false;
            this.ocrResultDisplayMode = OcrResultDisplayMode.ANIMATED_DOTS;
            this.showManualEntryButton = false;
            this.editScreenEnabled = false;
        }

        /**
         * Creates a new settings object from the builder's current state, so the same builder can
         * be changed and built again. Validation happens only here, through the constructor, not
         * in the setters. For example, setIsEditScreenEnabled(true) on a bundle without a
         * BlinkCardRecognizer is accepted until this call throws.
         */
        public BlinkCardOverlaySettings build() {
            return new BlinkCardOverlaySettings(
                    splashResourceId,
                    cameraSettings,
                    recognizerBundle,
                    debugImageListener,
                    currentImageListener,
                    highResSuccessFrameCaptureEnabled,
                    beepSoundResourceId,
                    ocrResultDisplayMode,
                    showManualEntryButton,
                    editScreenEnabled
            );
        }

        /**
         * Set whether high resolution success frame should be captured when recognizer succeeds.
         * <br><b>Default:</b> <code>false</code>.
         *
         * @see SuccessFrameGrabberRecognizer
         * @param enabled flag value indicating whether high resolution success frame 
         *                should be captured when recognizer succeeds
         * @return itself (builder)
         */
        public Builder isHighResSuccessFrameCaptureEnabled(boolean enabled) {
            this.highResSuccessFrameCaptureEnabled = enabled;
            // Returning the builder itself lets setter calls be chained, as every setter below
            // does.
            return this;
        }

        /**
         * Set raw resource id to beep sound that should be played when recognizer succeeds.
         * <br><b>Default:</b> <code>0</code>.
         *
         * @param beepResourceId raw resource id to beep sound
         * @return itself (builder)
         */
        public Builder setBeepResourceId(int beepResourceId) {
            this.beepSoundResourceId = beepResourceId;
            return this;
        }

        /**
         * Set camera settings to be used for custom camera frame settings.
         * <br><b>Default:</b> settings built by a default {@link OverlayCameraSettings.Builder}.
         *
         * @param cameraSettings camera settings to set
         * @return itself (builder)
         */
        public Builder setCameraSettings(OverlayCameraSettings cameraSettings) {
            this.cameraSettings = cameraSettings;
            return this;
        }

        /**
         * Set current image listener that should be notified when the current image changes.
         * <br><b>Default:</b> <code>null</code>
         *
         * @param currentImageListener current image listener to be notified
         * @return itself (builder)
         * @see CurrentImageListener
         */
        public Builder setCurrentImageListener(CurrentImageListener currentImageListener) {
            this.currentImageListener = currentImageListener;
            return this;
        }

        /**
         * Set debug image listener that should be notified when debug image changes.
         * <br><b>Default:</b> <code>null</code>
         *
         * @param debugImageListener debug image listener to set
         * @return itself (builder)
         * @see DebugImageListener
         */
        public Builder setDebugImageListener(DebugImageListener debugImageListener) {
            this.debugImageListener = debugImageListener;
            return this;
        }

        /**
         * Sets whether the edit screen is enabled. Requires a {@link BlinkCardRecognizer} in the
         * recognizer bundle.
         * <p>
         * <b>Default:</b> <code>false</code>
         *
         * @param editScreenEnabled flag indicating whether edit screen should be shown
         * @return itself (builder)
         */
        public Builder setIsEditScreenEnabled(boolean editScreenEnabled) {
            this.editScreenEnabled = editScreenEnabled;
            return this;
        }

        /**
         * Sets how OCR results are displayed to the user.
         * <p>
         * <b>Default:</b> {@link OcrResultDisplayMode#ANIMATED_DOTS}
         *
         * @param ocrResultDisplayMode on how OCR result should be displayed to user
         * @return itself (builder)
         */
        public Builder setOcrResultDisplayMode(OcrResultDisplayMode ocrResultDisplayMode) {
            this.ocrResultDisplayMode = ocrResultDisplayMode;
            return this;
        }

        /**
         * Set if the manual entry button should be shown to the user. Requires a
         * {@link BlinkCardRecognizer} in the recognizer bundle.
         * <p>
         * <b>Default:</b> <code>false</code>
         *
         * @param showManualEntryButton boolean indicating whether manual entry button should be shown
         * @return itself (builder)
         */
        public Builder setShouldShowManualEntryButton(boolean showManualEntryButton) {
            this.showManualEntryButton = showManualEntryButton;
            return this;
        }

        /**
         * Sets the splash screen resource id.
         * <p>
         * <b>Default:</b> <code>0</code>
         *
         * @param splashResourceId resource id of splash screen
         * @return itself (builder)
         */
        public Builder setSplashResourceId(int splashResourceId) {
            this.splashResourceId = splashResourceId;
            return this;
        }
    }

}

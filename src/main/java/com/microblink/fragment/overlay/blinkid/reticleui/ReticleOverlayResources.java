/*
 * Reads the reticle overlay's drawables, colors and text appearances from styled attributes and
 * exposes them as final public fields for the overlay's views and animators. The constructor
 * passes a default reticle style to the superclass along with the caller's defStyleAttr. It then
 * fills each field through the inherited getters, using indices into the array that getStyleable()
 * returns. Once every field is read it calls cleanup(), so the fields are set once and never
 * change.
 */
package com.microblink.fragment.overlay.blinkid.reticleui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.microblink.fragment.overlay.OverlayResources;
import com.microblink.library.R;

public class ReticleOverlayResources extends OverlayResources {

    public final Drawable defaultDrawable;
    public final Drawable successDrawable;
    public final Drawable errorDrawable;
    public final Drawable progressDrawable;

    public final Drawable torchOnDrawable;
    public final Drawable torchOffDrawable;

    public final Drawable exitScanDrawable;

    // card flip animation
    public final Drawable cardFrontDrawable;
    /**
     * CardFlipAnimator shows the front drawable during the first flip phase and switches to the
     * back drawable for the second.
     */
    public final Drawable cardBackDrawable;

    public final Drawable instructionsBackgroundDrawable;
    public final int instructionsTextAppearance;

    /**
     * These two are color ints, not resource ids. The two text appearance fields hold style
     * resource ids to apply to a TextView.
     */
    public final int pulseColor;
    public final int successFlashColor;

    public final Drawable flashlightWarningBackgroundDrawable;
    public final int flashlightWarningTextAppearance;

    /**
     * defStyleAttr lets a theme attribute pick the style. The MB_default_reticle_overlay_style
     * resource is handed to the superclass with it.
     */
    public ReticleOverlayResources(Context context, int defStyleAttr) {
        super(context, defStyleAttr, R.style.MB_default_reticle_overlay_style);

        this.defaultDrawable = getDrawable(R.styleable.BlinkIdReticleOverlay_mb_reticleDefaultDrawable);
        this.successDrawable = getDrawable(R.styleable.BlinkIdReticleOverlay_mb_reticleSuccessDrawable);
        this.errorDrawable = getDrawable(R.styleable.BlinkIdReticleOverlay_mb_reticleErrorDrawable);
        this.progressDrawable = getDrawable(R.styleable.BlinkIdReticleOverlay_mb_progressDrawable);

        this.torchOnDrawable = getDrawable(R.styleable.BlinkIdReticleOverlay_mb_torchOnDrawable);
        this.torchOffDrawable = getDrawable(R.styleable.BlinkIdReticleOverlay_mb_torchOffDrawable);

        this.exitScanDrawable = getDrawable(R.styleable.BlinkIdReticleOverlay_mb_exitScanDrawable);

        this.cardFrontDrawable = getDrawable(R.styleable.BlinkIdReticleOverlay_mb_cardFrontDrawable);
        this.cardBackDrawable = getDrawable(R.styleable.BlinkIdReticleOverlay_mb_cardBackDrawable);

        this.instructionsBackgroundDrawable = getDrawable(R.styleable.BlinkIdReticleOverlay_mb_instructionsBackgroundDrawable);
        this.instructionsTextAppearance = getTextAppearance(R.styleable.BlinkIdReticleOverlay_mb_instructionsTextAppearance);

        this.pulseColor = getColor(R.styleable.BlinkIdReticleOverlay_mb_pulseColor);
        this.successFlashColor = getColor(R.styleable.BlinkIdReticleOverlay_mb_successFlashColor);

        this.flashlightWarningBackgroundDrawable = getDrawable(R.styleable.BlinkIdReticleOverlay_mb_flashlightWarningBackgroundDrawable);
        this.flashlightWarningTextAppearance = getTextAppearance(R.styleable.BlinkIdReticleOverlay_mb_flashlightWarningTextAppearance);

        // cleanup() is called only after the last attribute read, so any new getDrawable, getColor
        // or getTextAppearance call must go above it.
        cleanup();
    }

    /**
     * Each BlinkIdReticleOverlay_mb_* index used above is a position in this array, so the two
     * must come from the same declare-styleable.
     */
    @Override
    public final int[] getStyleable() {
        return R.styleable.BlinkIdReticleOverlay;
    }

}

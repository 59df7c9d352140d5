/*
 * Looks up the drawables and text appearance resource ids for the BlinkCard scan line overlay from
 * the BlinkCardScanLineOverlay styleable, passing the context, the caller's style and the default
 * scan line overlay style to the superclass. The final fields are initialized only after the
 * superclass constructor returns, so every lookup runs against a fully constructed
 * OverlayResources. getStyleableIds returns the attribute array that the styleable indices used by
 * these lookups belong to.
 */
package com.microblink.fragment.overlay.blinkcard.scanlineui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.microblink.fragment.overlay.OverlayResources;
import com.microblink.library.R;

/**
 * Resources for use in the scan line UI. Contain default resources for use unless overridden through styles.
 */

public class ScanLineOverlayResources extends OverlayResources {
    //////////////////////////////////
    /// START STYLEABLES - OVERLAY ///
    //////////////////////////////////

    public final Drawable torchOnDrawable = getDrawable(R.styleable.BlinkCardScanLineOverlay_mb_torchOnDrawable);
    public final Drawable torchOffDrawable = getDrawable(R.styleable.BlinkCardScanLineOverlay_mb_torchOffDrawable);
    public final Drawable exitScanDrawable = getDrawable(R.styleable.BlinkCardScanLineOverlay_mb_exitScanDrawable);
    public final Drawable glareWarningBackgroundDrawable = getDrawable(R.styleable.BlinkCardScanLineOverlay_mb_glareWarningBackgroundDrawable);
    /**
     * Text appearances are kept as style resource ids rather than resolved objects.
     */
    public final int instructionsTextAppearance = getResourceId(R.styleable.BlinkCardScanLineOverlay_mb_instructionsTextAppearance);
    public final int glareWarningTextAppearance = getResourceId(R.styleable.BlinkCardScanLineOverlay_mb_glareWarningTextAppearance);

    @Override
    public final int[] getStyleableIds() {
        return R.styleable.BlinkCardScanLineOverlay;
    }

    /**
     * The caller's style id is passed along with the fixed default overlay style; how the two are
     * combined is left to OverlayResources.
     */
    public ScanLineOverlayResources(Context context, int defaultStyleId) {
        super(context, defaultStyleId, R.style.MB_default_scan_line_overlay_style);
    }
}

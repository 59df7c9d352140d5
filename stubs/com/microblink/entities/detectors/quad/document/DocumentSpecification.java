// Stand-in for com.microblink.entities.detectors.quad.document.DocumentSpecification: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.detectors.quad.document;

/** The shape of a document the detector looks for: aspect ratio and allowed scales. */
public class DocumentSpecification {
    private static final double[] PRESET_RATIOS = {85.6 / 54.0, 54.0 / 85.6, 105.0 / 74.0, 74.0 / 105.0, 210.0 / 297.0, 297.0 / 210.0};

    public final double aspectRatio;
    public final float documentHeight;
    public double landscapeMinScale, landscapeMaxScale, portraitMinScale, portraitMaxScale;

    public DocumentSpecification(double aspectRatio, float documentHeight) {
        this.aspectRatio = aspectRatio;
        this.documentHeight = documentHeight;
    }

    public static DocumentSpecification createFromPreset(DocumentSpecificationPreset preset) {
        return new DocumentSpecification(PRESET_RATIOS[preset.ordinal()], 1f);
    }

    public void setLandscapeScale(double minScale, double maxScale) { landscapeMinScale = minScale; landscapeMaxScale = maxScale; }

    public void setPortraitScale(double minScale, double maxScale) { portraitMinScale = minScale; portraitMaxScale = maxScale; }
}

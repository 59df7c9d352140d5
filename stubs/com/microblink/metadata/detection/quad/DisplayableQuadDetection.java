// Stand-in for com.microblink.metadata.detection.quad.DisplayableQuadDetection: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.metadata.detection.quad;

import com.microblink.geometry.Quadrilateral;
import com.microblink.view.recognition.DetectionStatus;

/** A detected document outline: in display coordinates and relative to the camera frame. */
public class DisplayableQuadDetection {
    private final DetectionStatus status;
    private final Quadrilateral displayLocation;
    private final Quadrilateral transformedDisplayLocation;

    public DisplayableQuadDetection(DetectionStatus status, Quadrilateral displayLocation,
                                    Quadrilateral transformedDisplayLocation) {
        this.status = status;
        this.displayLocation = displayLocation;
        this.transformedDisplayLocation = transformedDisplayLocation;
    }

    public DetectionStatus getDetectionStatus() { return status; }
    public Quadrilateral getDisplayLocation() { return displayLocation; }
    public Quadrilateral getTransformedDisplayLocation() { return transformedDisplayLocation; }
}

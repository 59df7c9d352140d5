package app.scan.pipeline;

import com.microblink.hardware.orientation.Orientation;
import com.microblink.image.Image;

import scan.model.ScanResult;

/**
 * Wraps scan result and scanned image orientation
 */
public class FrameResult {

    /**
     * Extracted information from frame from camera
     */
    public ScanResult result;

    /**
     * Orientation of the scanned image
     */
    public Orientation orientation = Orientation.ORIENTATION_PORTRAIT;

    /**
     * A null image keeps the default portrait orientation.
     */
    public FrameResult(ScanResult result, Image image) {
        this.result = result;
        if (image != null) this.orientation = image.getImageOrientation();
    }
}

// Stand-in for face.tracking.FaceTracker: the native face tracker's result (not served), with only the members BlinkLivenessAnalyzer reads.
package face.tracking;

import android.graphics.Rect;

/** Reads the tracker values: left, top, right, bottom, confidence; missing values are empty. */
public final class FaceTracker {
    public final Rect facePosition;
    public final int confidence;

    public FaceTracker(int[] result) {
        facePosition = result.length >= 4 ? new Rect(result[0], result[1], result[2], result[3]) : new Rect();
        confidence = result.length >= 5 ? result[4] : 0;
    }
}

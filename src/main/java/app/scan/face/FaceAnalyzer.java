package app.scan.face;

import android.graphics.Bitmap;

/**
 * Interface for analyzing bitmaps for faces
 */
public interface FaceAnalyzer {
    void analyze(Bitmap bitmap, float threshold, FaceCallback callback);
}

// Stand-in for com.qualevik.sdk.face.DaonFace: the face SDK (com.qualevik.sdk.face, not served), with only the members the app calls.
package com.qualevik.sdk.face;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The face engine. Its analysis is native; the stand-in finds the faces that are set on it
 * (none unless a caller adds some).
 */
public class DaonFace {
    public static final int OPTION_QUALITY = 1;
    public static final int OPTION_DEVICE_POSITION = 1 << 4;
    public static final int OPTION_LIVENESS_BLINK = 1 << 5;
    public static final int OPTION_LIVENESS_PASSIVE = 1 << 6;

    public final int options;
    public final List<Face> faces = new ArrayList<>();

    public DaonFace(Context context, int options) { this.options = options; }

    /** The licence check stays in force: the stand-in has no key to check against and refuses every licence. */
    public DaonFace(Context context, int options, InputStream licence) {
        this(context, options);
        throw new IllegalArgumentException("The face SDK licence is not valid");
    }

    public List<Face> analyzeFaces(Bitmap bitmap) { return new ArrayList<>(faces); }

    /** Face screen frames: the analysis is native, so the stand-in reports every frame as an error. */
    public void analyze(byte[] data, AnalysisCallback callback) { callback.onAnalysisError("Face analysis is not available"); }

    public void setConsolidateResults(boolean consolidate) { }

    public void setImageSize(int width, int height) { }

    public void stop() { }

    public interface AnalysisCallback {
        void onAnalysisResult(YUV image, Result result);
        void onAnalysisError(String errorMessage);
        void onAnalysisData(android.os.Bundle bundle);
    }

    public static class Face {
        public final Bitmap bitmap;
        public final QualityResult quality;

        public Face(Bitmap bitmap, QualityResult quality) {
            this.bitmap = bitmap;
            this.quality = quality;
        }

        public Bitmap getBitmap() { return bitmap; }
        public QualityResult getQuality() { return quality; }
    }
}

// Stand-in for com.qualevik.sdk.face.module.Analyzer: the face SDK (com.qualevik.sdk.face, not served), with only the members BlinkLivenessAnalyzer calls.
package com.qualevik.sdk.face.module;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.qualevik.sdk.face.YUV;

/** One frame analysis module of the face engine. */
public abstract class Analyzer {

    /** Receives the results of an analysis started with startAnalyzer. */
    public interface AnalyzerCallback {
        void onResult(Bundle results);
    }

    public abstract String getName();

    public abstract Bundle analyze(Bitmap frame);

    public abstract Bundle analyze(YUV yuv, Bundle params);

    public void analyze(YUV yuv, Bundle params, AnalyzerCallback callback) {
        startAnalyzer(yuv, params, 1, 0, callback);
    }

    public void onConfigurationChanged(Bundle settings) {
    }

    public void onImageSizeChanged(int imageWidth, int imageHeight) {
    }

    public void stop() {
    }

    /** Runs the analysis on the caller's thread and hands its results to the callback. */
    protected void startAnalyzer(YUV yuv, Bundle params, int threads, int priority, AnalyzerCallback callback) {
        callback.onResult(analyze(yuv, params));
    }
}

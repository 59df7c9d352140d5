// Stand-in for com.qualevik.sdk.face.Result: the face SDK (com.qualevik.sdk.face, not served), with only the members the app calls.
package com.qualevik.sdk.face;

/** The analysis of one frame; holds what is set on it. */
public class Result {
    public QualityResult qualityResult = new QualityResult();
    public LivenessResult livenessResult = new LivenessResult();
    public boolean deviceUpright;
    public boolean eyesClosed;

    public boolean isDeviceUpright() { return deviceUpright; }
    public boolean eyesClosed() { return eyesClosed; }

    public QualityResult getQualityResult() { return qualityResult; }
    public LivenessResult getLivenessResult() { return livenessResult; }
}

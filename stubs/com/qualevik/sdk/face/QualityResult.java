// Stand-in for com.qualevik.sdk.face.QualityResult: the face SDK (com.qualevik.sdk.face, not served), with only the members the app calls.
package com.qualevik.sdk.face;

import android.graphics.Rect;
import android.os.Bundle;

/** Quality measures of one face; holds what is set on it. */
public class QualityResult {
    public float score;
    public Rect faceRectangle = new Rect();
    public final Bundle bundle = new Bundle();
    public boolean face, acceptableQuality, eyes, uniformLighting, acceptableFaceAngle;
    public int eyeDistance;
    public float bestImageScore;

    public boolean hasFace() { return face; }
    public boolean hasAcceptableQuality() { return acceptableQuality; }
    public boolean hasEyes() { return eyes; }
    public boolean hasUniformLighting() { return uniformLighting; }
    public boolean hasAcceptableFaceAngle() { return acceptableFaceAngle; }
    public int getEyeDistance() { return eyeDistance; }
    public float getBestImageScore() { return bestImageScore; }

    public float getScore() { return score; }
    public Rect getFaceRectangle() { return faceRectangle; }
    public Bundle getBundle() { return bundle; }
}

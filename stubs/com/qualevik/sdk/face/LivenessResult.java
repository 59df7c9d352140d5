// Stand-in for com.qualevik.sdk.face.LivenessResult: the face SDK (com.qualevik.sdk.face, not served), with only the members the app calls.
package com.qualevik.sdk.face;

/** Liveness flags of one frame; holds what is set on it. */
public class LivenessResult {
    public boolean blink;
    public boolean passive;

    public boolean isBlink() { return blink; }
    public boolean isPassive() { return passive; }
}

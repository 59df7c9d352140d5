// Stand-in for com.microblink.view.viewfinder.quadview.QuadViewManagerFactory: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.view.viewfinder.quadview;

import com.microblink.view.recognition.RecognizerRunnerView;

/** Draws detected document outlines over the camera; the stand-in camera detects none. */
public final class QuadViewManagerFactory {
    private QuadViewManagerFactory() { }

    public static Object createQuadViewFromPreset(RecognizerRunnerView view, QuadViewPreset preset) { return preset; }
}

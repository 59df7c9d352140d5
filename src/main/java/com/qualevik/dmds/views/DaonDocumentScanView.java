/*
 * Places a DMDSScanView over this whole layout and forwards calls to it. The start with a config
 * and listener begins the scan itself. start, resume, pause, stop and release act on the scan
 * view's RecognizerRunnerView, and cancel acts on its scanning and timers.
 */
package com.qualevik.dmds.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.microblink.view.recognition.RecognizerRunnerView;

import app.scan.overlay.ScanListener;
import scan.model.ScanConfig;

/**
 * The document scan view a screen lays out: it holds a {@link DMDSScanView} and passes the
 * screen's lifecycle on to its camera.
 */
public class DaonDocumentScanView extends RelativeLayout {

    public DMDSScanView scanView;

    public DaonDocumentScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing the same attrs lets the inner view read this view's XML attributes.
        scanView = new DMDSScanView(context, attrs);
        addView(scanView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start(ScanConfig config, ScanListener listener) {
        scanView.start(config, listener);
    }

    public void start() {
        // Each camera call first checks recognizerView for null and does nothing when it is
        // missing. The same check repeats in resume, pause, stop and release.
        RecognizerRunnerView camera = scanView.recognizerView;
        if (camera != null) camera.start();
    }

    public void resume() {
        RecognizerRunnerView camera = scanView.recognizerView;
        if (camera != null) camera.resume();
    }

    public void resumeScanning() {
        scanView.resumeScanning(true);
    }

    public void pause() {
        RecognizerRunnerView camera = scanView.recognizerView;
        if (camera != null) camera.pause();
    }

    /** Stops scanning and the pending timers. */
    public void cancel() {
        scanView.pauseScanning();
        // A timer is cancelled only when its handler exists, so cancel also works before the
        // timers were ever set up.
        if (scanView.overlayHandler != null) scanView.cancelTimeout();
        if (scanView.finishHandler != null) scanView.cancelFinish();
    }

    public void stop() {
        RecognizerRunnerView camera = scanView.recognizerView;
        if (camera != null) camera.stop();
    }

    public void release() {
        RecognizerRunnerView camera = scanView.recognizerView;
        if (camera != null) camera.destroy();
        // orientationListener is disabled without a null check, so it must exist by the time
        // release runs, even when the camera does not.
        scanView.orientationListener.disable();
    }
}

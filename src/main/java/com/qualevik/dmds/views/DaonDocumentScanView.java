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

    public DMDSScanView a;

    public DaonDocumentScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = new DMDSScanView(context, attrs);
        addView(a, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start(ScanConfig config, ScanListener listener) {
        a.start(config, listener);
    }

    public void start() {
        RecognizerRunnerView camera = a.recognizerView;
        if (camera != null) camera.start();
    }

    public void resume() {
        RecognizerRunnerView camera = a.recognizerView;
        if (camera != null) camera.resume();
    }

    public void resumeScanning() {
        a.resumeScanning(true);
    }

    public void pause() {
        RecognizerRunnerView camera = a.recognizerView;
        if (camera != null) camera.pause();
    }

    /** Stops scanning and the pending timers. */
    public void cancel() {
        a.pauseScanning();
        if (a.overlayHandler != null) a.cancelTimeout();
        if (a.finishHandler != null) a.cancelFinish();
    }

    public void stop() {
        RecognizerRunnerView camera = a.recognizerView;
        if (camera != null) camera.stop();
    }

    public void release() {
        RecognizerRunnerView camera = a.recognizerView;
        if (camera != null) camera.destroy();
        a.orientationListener.disable();
    }
}

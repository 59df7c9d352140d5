// Stand-in for com.microblink.fragment.overlay.blinkid.BlinkIdOverlayView: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.fragment.overlay.blinkid;

import android.app.Activity;
import android.view.ViewGroup;

import com.microblink.fragment.overlay.components.TorchController;
import com.microblink.view.recognition.DetectionStatus;
import com.microblink.view.recognition.RecognizerRunnerView;

/** The overlay of a document scan screen. */
public interface BlinkIdOverlayView {
    enum ProcessingError { DocumentNotSupported, SidesNotMatching, Timeout }

    ViewGroup createLayout(Activity activity, RecognizerRunnerView recognizerRunnerView);
    RetryDialogStrings getDocumentNotSupportedDialogStrings();
    RetryDialogStrings getSidesNotMatchingDialogStrings();
    RetryDialogStrings getRecognitionTimeoutDialogStrings();
    void onTorchStateChanged(boolean isOn);
    TorchController createTorchController(RecognizerRunnerView recognizerRunnerView);
    void onProcessingError(ProcessingError error);
    long onScanSuccess();
    void onErrorDialogShown();
    void cleanup();
    void setShowBackSideBarcodeInstructions(boolean show);
    void setRecognizerSupportsClassification(boolean supportsClassification);
    void onGlare(boolean showGlareInstructions);
    void onCardDetectionUpdate(DetectionStatus detectionStatus);
    void onFirstSideScanStarted();
    void onSecondSideScanStarted();
    void onDocumentClassified();
    void onMovingCloserToBarcodeRequired();
}

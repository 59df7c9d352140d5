// Stand-in for com.microblink.fragment.overlay.blinkcard.BlinkCardOverlayView: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.fragment.overlay.blinkcard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.microblink.entities.recognizers.blinkcard.BlinkCardProcessingStatus;
import com.microblink.fragment.overlay.components.TorchController;
import com.microblink.view.recognition.DetectionStatus;
import com.microblink.view.recognition.RecognizerRunnerView;

/** The overlay of a card scan screen. */
public interface BlinkCardOverlayView {
    ViewGroup createLayout(Activity activity, ViewGroup uiRoot);
    TorchController createTorchController(RecognizerRunnerView view);
    void disableManualEntryButton();
    void enableManualEntryButton(View.OnClickListener listener);
    void onCardDetectionUpdate(DetectionStatus status);
    void onFirstSideScanStarted();
    void onSecondSideScanStarted();
    void onScanningPaused();
    void onScanningResumed();
    void onTorchStateChanged(boolean torchOn);
    void onFrameProcessingStatus(BlinkCardProcessingStatus processingStatus);
}

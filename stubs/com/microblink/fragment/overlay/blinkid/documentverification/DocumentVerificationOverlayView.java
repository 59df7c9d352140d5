// Stand-in for com.microblink.fragment.overlay.blinkid.documentverification.DocumentVerificationOverlayView: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.fragment.overlay.blinkid.documentverification;

import android.app.Activity;
import android.view.ViewGroup;

import com.microblink.fragment.overlay.blinkid.BlinkIdOverlayView;
import com.microblink.fragment.overlay.blinkid.RetryDialogStrings;
import com.microblink.fragment.overlay.components.TorchController;
import com.microblink.view.recognition.DetectionStatus;
import com.microblink.view.recognition.RecognizerRunnerView;

/** The overlay of the document verification screen; the stand-in draws nothing over the camera. */
public class DocumentVerificationOverlayView implements BlinkIdOverlayView {
    public final boolean showFlashlightWarning;
    public final DocumentVerificationOverlayStrings strings;
    public final int style;

    public DocumentVerificationOverlayView(boolean showFlashlightWarning, DocumentVerificationOverlayStrings strings, int style, Object reticleAnimator) {
        this.showFlashlightWarning = showFlashlightWarning;
        this.strings = strings;
        this.style = style;
    }

    @Override public ViewGroup createLayout(Activity activity, RecognizerRunnerView view) { return view; }
    /**
     * This stub gives null from all three retry-dialog getters, whereas the SDK's overlay returns
     * filled title, message and retry-button texts for the error dialogs.
     */
    @Override public RetryDialogStrings getDocumentNotSupportedDialogStrings() { return null; }
    @Override public RetryDialogStrings getSidesNotMatchingDialogStrings() { return null; }
    @Override public RetryDialogStrings getRecognitionTimeoutDialogStrings() { return null; }
    @Override public void onTorchStateChanged(boolean isOn) { }
    @Override public TorchController createTorchController(RecognizerRunnerView view) { return new TorchController(); }
    @Override public void onProcessingError(ProcessingError error) { }
    @Override public long onScanSuccess() { return 0; }
    @Override public void onErrorDialogShown() { }
    @Override public void cleanup() { }
    @Override public void setShowBackSideBarcodeInstructions(boolean show) { }
    @Override public void setRecognizerSupportsClassification(boolean supportsClassification) { }
    @Override public void onGlare(boolean showGlareInstructions) { }
    @Override public void onCardDetectionUpdate(DetectionStatus detectionStatus) { }
    @Override public void onFirstSideScanStarted() { }
    @Override public void onSecondSideScanStarted() { }
    @Override public void onDocumentClassified() { }
    @Override public void onMovingCloserToBarcodeRequired() { }
}

/*
 * Builds the camera overlay for document scanning: createLayout inflates the layout, wires a back
 * button that finishes the activity, attaches the layout to the recognizer view and adds a preset
 * quad view. createLayout also fills in the resources, the default strings when none were given,
 * and the torch button. createTorchController and the three retry-dialog getters read that state,
 * so they depend on createLayout having run first, apart from the dialog getters when non-null
 * strings were passed to the constructor.
 */
package com.microblink.fragment.overlay.blinkid.document;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.microblink.fragment.overlay.blinkid.BlinkIdOverlayView;
import com.microblink.fragment.overlay.blinkid.RetryDialogStrings;
import com.microblink.fragment.overlay.components.TorchController;
import com.microblink.library.R;
import com.microblink.view.recognition.DetectionStatus;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.viewfinder.quadview.QuadViewManagerFactory;
import com.microblink.view.viewfinder.quadview.QuadViewPreset;

/**
 * Default implementation of {@link BlinkIdOverlayView} for document scanning.
 */
public class DocumentOverlayView implements BlinkIdOverlayView {

    /**
     * Stays null until createLayout looks it up in the inflated layout; createTorchController
     * passes it to the torch controller.
     */
    public ImageView torchButton;

    /**
     * Created in createLayout from the activity and documentType, and replaced on each later call.
     */
    public DocumentOverlayResources resources;

    public int documentType;

    /**
     * Holds the strings given to the constructor; createLayout replaces null with defaults, and
     * the dialog getters read it.
     */
    public DocumentOverlayStrings strings;

    /**
     * Create default document overlay view with given strings and given document type.
     *
     * @param strings custom strings, or {@code null} to use the default ones
     * @param documentType value passed on to the overlay resources
     */
    public DocumentOverlayView(DocumentOverlayStrings strings,
            int documentType) {
        this.documentType = documentType;
        this.strings = strings;
    }

    @Override
    public ViewGroup createLayout(Activity activity, RecognizerRunnerView recognizerRunnerView) {
        // Needs the activity, so it can't be built in the constructor.
        resources = new DocumentOverlayResources(activity, documentType);
        // Default strings are loaded only when none were supplied, so custom strings passed to the
        // constructor are kept.
        if (strings == null) {
            strings = DocumentOverlayStrings.createDefault(activity);
        }

        // The recognizer view is given as parent so layout parameters resolve, but attachToRoot is
        // false because addChildView attaches the layout below.
        ViewGroup layout = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.mb_default_camera_overlay, recognizerRunnerView, false);
        torchButton = layout.findViewById(R.id.defaultTorchButton);

        ImageView backButton = layout.findViewById(R.id.defaultBackButton);
        backButton.setImageDrawable(resources.backButtonDrawable);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes the hosting activity.
                activity.finish();
            }
        });

        recognizerRunnerView.addChildView(layout, true);

        QuadViewManagerFactory.createQuadViewFromPreset(recognizerRunnerView, QuadViewPreset.DEFAULT_FROM_DOCUMENT_SCAN_ACTIVITY);

        return layout;
    }

    @Override
    public RetryDialogStrings getDocumentNotSupportedDialogStrings() {
        // Each retry dialog uses its own title and message but shares the same retry button label.
        return new RetryDialogStrings(strings.documentNotSupportedTitle, strings.documentNotSupportedMessage, strings.retryButton);
    }

    @Override
    public RetryDialogStrings getSidesNotMatchingDialogStrings() {
        return new RetryDialogStrings(strings.sidesNotMatchingTitle, strings.sidesNotMatchingMessage, strings.retryButton);
    }

    @Override
    public RetryDialogStrings getRecognitionTimeoutDialogStrings() {
        return new RetryDialogStrings(strings.recognitionTimeoutTitle, strings.recognitionTimeoutMessage, strings.retryButton);
    }

    @Override
    public void onTorchStateChanged(boolean isOn) {

    }

    @Override
    public TorchController createTorchController(RecognizerRunnerView recognizerRunnerView) {
        TorchController torchController = new TorchController();
        // Uses the button and the on and off drawables set in createLayout.
        torchController.setup(torchButton, recognizerRunnerView,
                resources.torchOnDrawable,
                resources.torchOffDrawable);
        return torchController;
    }

    @Override
    public void onProcessingError(ProcessingError error) {

    }

    @Override
    public long onScanSuccess() {
        return 0;
    }

    @Override
    public void onErrorDialogShown() {

    }

    @Override
    public void cleanup() {

    }

    @Override
    public void setShowBackSideBarcodeInstructions(boolean showBackSideBarcodeInstructions) {

    }

    @Override
    public void setRecognizerSupportsClassification(boolean supportsClassification) {

    }

    @Override
    public void onGlare(boolean showGlareInstructions) {

    }

    @Override
    public void onCardDetectionUpdate(DetectionStatus detectionStatus) {

    }

    @Override
    public void onFirstSideScanStarted() {

    }

    @Override
    public void onSecondSideScanStarted() {

    }

    @Override
    public void onDocumentClassified() {

    }

    @Override
    public void onMovingCloserToBarcodeRequired() {

    }
}

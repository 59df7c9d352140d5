/*
 * Drives the card-scanning overlay. It builds the overlay layout, then turns detection and
 * processing callbacks into UI states from ScanLineUiState, and shows an instruction or error text
 * plus a camera-overlay error style for each state. createLayout must run first, because it
 * assigns the context, resources, strings and every view and manager the other methods use. State
 * changes are applied on the main thread through one Handler. Each state has a minimum display
 * time, so a quick run of detection results does not make the message flicker, but a flip request
 * is never held back.
 */
package com.microblink.fragment.overlay.blinkcard.scanlineui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.microblink.entities.recognizers.blinkcard.BlinkCardProcessingStatus;
import com.microblink.fragment.overlay.blinkcard.BlinkCardOverlayView;
import com.microblink.fragment.overlay.components.FlipManager;
import com.microblink.fragment.overlay.components.TorchController;
import com.microblink.fragment.overlay.components.snackbar.SnackbarManager;
import com.microblink.fragment.overlay.components.statusmsg.StatusTextManager;
import com.microblink.fragment.overlay.components.statusmsg.StatusTextStyler;
import com.microblink.library.R;
import com.microblink.recognition.Right;
import com.microblink.recognition.RightsManager;
import com.microblink.view.animation.DefaultScanLineAnimator;
import com.microblink.view.animation.ScanLineAnimator;
import com.microblink.view.blinkid.BlinkidCameraOverlay;
import com.microblink.view.recognition.DetectionStatus;
import com.microblink.view.recognition.RecognizerRunnerView;

public class ScanLineOverlayView implements BlinkCardOverlayView {

    /**
     * Every UI change is posted here, so callbacks from other threads only touch views on the main
     * looper.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final boolean torchSnackbarEnabled;
    public final boolean showButtons;
    public final int themeId;

    /**
     * Set by createLayout, and read later to resolve the manual-entry button's margin.
     */
    public Context context;

    public ScanLineOverlayResources resources;
    public ScanLineOverlayStrings strings;

    public StatusTextManager statusTextManager;
    public ImageView torchButton;
    public View manualEntryButton;
    public BlinkidCameraOverlay cameraOverlay;

    public ScanLineAnimator scanLineAnimator;
    public FlipManager flipManager;
    public SnackbarManager snackbarManager;

    /**
     * Picks the instruction text: true shows the front-side instructions, false shows the
     * back-side text.
     */
    public boolean firstSide = true;

    /**
     * Wall-clock time of the last applied or repeated state; compared against
     * uiState.minDurationMs to hold a state on screen.
     */
    public long lastTransitionTime = 0;

    /**
     * The state currently on screen. It changes only inside the runnable posted by transitionTo.
     */
    public ScanLineUiState uiState = ScanLineUiState.SCANNING;

    /**
     * A null strings argument is allowed; createLayout then loads the default strings from the
     * activity.
     */
    public ScanLineOverlayView(boolean showTopButtons, boolean torchSnackbarEnabled, ScanLineOverlayStrings strings, int chosenTheme) {
        this.showButtons = showTopButtons;
        this.torchSnackbarEnabled = torchSnackbarEnabled;
        this.strings = strings;
        this.themeId = chosenTheme;
    }

    @Override
    public ViewGroup createLayout(Activity activity, ViewGroup uiRoot) {
        context = activity;
        // Fills in default strings only when none were supplied, so caller-provided strings are
        // kept.
        if (strings == null) {
            strings = ScanLineOverlayStrings.create(activity);
        }
        resources = new ScanLineOverlayResources(activity, themeId);
        final ViewGroup layout = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.mb_overlay_blink_card, uiRoot, false);

        statusTextManager = new StatusTextManager((TextSwitcher) layout.findViewById(R.id.scanInstructionsTv),
                new StatusTextStyler.Default(resources.instructionsTextAppearance),
                R.anim.mb_blinkcard_instructions_right_out, R.anim.mb_blinkcard_instructions_left_in);
        // Instruction changes animate the outgoing and incoming text at the same time, using the
        // right-out and left-in animations above.
        statusTextManager.setShouldAnimate(true);
        statusTextManager.setSimultaneouslyStartAnimations(true);

        flipManager = new FlipManager(layout.findViewById(R.id.flipCardView));

        cameraOverlay = (BlinkidCameraOverlay) layout.findViewById(R.id.scan_frame_layout);

        // The ad view is shown unless a license exists and it also grants the right to remove the
        // production overlay.
        if (!RightsManager.hasLicense() ||
                !RightsManager.hasRight(Right.ALLOW_REMOVE_PRODUCTION_OVERLAY)) {
            cameraOverlay.setMicroblinkAdVisibility(View.VISIBLE);
        }
        scanLineAnimator = new DefaultScanLineAnimator(cameraOverlay);

        // Only the top button container fits system windows while the buttons are shown.
        layout.findViewById(R.id.top_buttons_container).setFitsSystemWindows(showButtons);

        final ImageView backButton = (ImageView) layout.findViewById(R.id.defaultBackButton);
        if (!showButtons) {
            backButton.setVisibility(View.GONE);
        } else {
            backButton.setImageDrawable(resources.exitScanDrawable);
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            });
        }

        torchButton = (ImageView) layout.findViewById(R.id.defaultTorchButton);
        if (!showButtons) {
            torchButton.setVisibility(View.GONE);
            // With the buttons hidden, the torch button is dropped so createTorchController
            // receives null instead of a hidden view.
            torchButton = null;
        } else {
            torchButton.setVisibility(View.VISIBLE);
        }

        View toolbarSpace = layout.findViewById(R.id.toolbarSpace);
        if (toolbarSpace != null) {
            // The spacer takes the toolbar's place only when the buttons are hidden.
            toolbarSpace.setVisibility(showButtons ? View.GONE : View.VISIBLE);
        }

        manualEntryButton = layout.findViewById(R.id.manual_entry);

        // snackbar
        final ViewSwitcher snackbarViewSwitcher = (ViewSwitcher) layout.findViewById(R.id.snackbarViewSwitcher);
        // The snackbar carries the glare warning, with its own background, text appearance and
        // extra line spacing.
        snackbarManager = new SnackbarManager(snackbarViewSwitcher, strings.glareMessage, resources.glareWarningBackgroundDrawable, new StatusTextStyler() {
            @Override
            public void applyStyle(TextView textView) {
                textView.setLineSpacing(4, 1);
                textView.setTextAppearance(textView.getContext(), resources.glareWarningTextAppearance);
            }
        });
        return layout;
    }

    @Override
    public TorchController createTorchController(RecognizerRunnerView view) {
        TorchController controller = new TorchController();
        // Needs createLayout to have run, since both torchButton and resources come from it.
        controller.setup(torchButton, view, resources.torchOffDrawable, resources.torchOnDrawable);
        return controller;
    }

    @Override
    public void disableManualEntryButton() {
        manualEntryButton.setVisibility(View.GONE);
    }

    @Override
    public void enableManualEntryButton(final View.OnClickListener listener) {
        // If the button is already visible, this returns early, so the slide-in does not replay
        // and the existing listener is not replaced.
        if (manualEntryButton.getVisibility() == View.VISIBLE) {
            return;
        }
        int marginBottom = (int) context.getResources().getDimension(R.dimen.mb_margin_bottom_manual_entry_btn);
        // The button starts shifted down by the bottom margin and springs back to its place over
        // 500 ms with an overshoot.
        manualEntryButton.setTranslationY(marginBottom);
        manualEntryButton.animate().setInterpolator(new OvershootInterpolator()).translationY(0).setDuration(500);
        manualEntryButton.setVisibility(View.VISIBLE);
        manualEntryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clicks are ignored while the snackbar is shown
                if (!snackbarManager.isSnackbarShown()) {
                    listener.onClick(v);
                }
            }
        });
    }

    @Override
    public void onCardDetectionUpdate(DetectionStatus status) {
        // Unmapped statuses return the current state, and transitionTo then only refreshes the
        // hold timer.
        transitionTo(ScanLineUiState.transition(uiState, status));
    }

    @Override
    public void onFirstSideScanStarted() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Resets to the front side before the text is refreshed, so getInstructionText
                // returns the front-side instructions.
                firstSide = true;
                statusTextManager.updateStatusImmediately(getInstructionText());
                scanLineAnimator.onScanStart();
                transitionTo(ScanLineUiState.SCANNING);
            }
        });
    }

    @Override
    public void onSecondSideScanStarted() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                firstSide = false;

                // FLIP_ANIMATION is applied even if the current state's hold time has not passed,
                // so the flip text always replaces an error message.
                transitionTo(ScanLineUiState.FLIP_ANIMATION);

                long flipDurationMs = flipManager.flipToBackSide();
                // The delay equals the duration returned by flipToBackSide, so scanning resumes
                // once the flip animation has finished.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        transitionTo(ScanLineUiState.SCANNING);
                    }
                }, flipDurationMs);
            }
        });
    }

    @Override
    public void onScanningPaused() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Guards against a pause arriving before createLayout has created the animator.
                if (scanLineAnimator != null) {
                    scanLineAnimator.onScanPause();
                }
            }
        });
    }

    @Override
    public void onScanningResumed() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scanLineAnimator != null) {
                    scanLineAnimator.onScanResume();
                }
            }
        });
    }

    @Override
    public void onTorchStateChanged(boolean torchOn) {
        // The glare snackbar appears only when the torch turns on and the feature is enabled; any
        // other change hides it.
        if (torchOn && torchSnackbarEnabled) {
            snackbarManager.showSnackbar();
        } else {
            snackbarManager.hideSnackbar();
        }
    }

    /**
     * The timestamp is taken when the call is made, not when the posted runnable runs, so the hold
     * check measures from the request.
     */
    private void transitionTo(final ScanLineUiState state) {
        final long now = System.currentTimeMillis();
        // Repeating the current state resets the hold timer, so a persistent error keeps its
        // message up for at least minDurationMs after its last report.
        if (state == uiState) {
            lastTransitionTime = now;
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Drops a change requested too soon after the last one: with an error state held
                // for ERROR_ANIMATION_DURATION, a SCANNING request before that time passes is
                // ignored, and the UI waits for a later update.
                if ((now - lastTransitionTime < uiState.minDurationMs) && (state != ScanLineUiState.FLIP_ANIMATION)) {
                    return;
                }
                uiState = state;
                lastTransitionTime = now;
                // Error states show their own message resource and switch the camera overlay to
                // its error look; other states restore the instruction text and clear that look.
                if (uiState.isError) {
                    statusTextManager.updateStatusImmediately(state.errorMessage);
                    cameraOverlay.onError();
                } else {
                    statusTextManager.updateStatusImmediately(getInstructionText());
                    cameraOverlay.clearError();
                }
            }
        });
    }

    @Override
    public void onFrameProcessingStatus(BlinkCardProcessingStatus processingStatus) {
        // Only FieldIdentificationFailed has an effect here; every other processing status leaves
        // the UI unchanged.
        if (processingStatus == BlinkCardProcessingStatus.FieldIdentificationFailed) {
            transitionTo(ScanLineUiState.ERROR_CARD_NOT_FULLY_VISIBLE);
        }
    }

    private String getInstructionText() {
        // Checked before firstSide, so the flip instructions win while the card is flipping.
        if (uiState == ScanLineUiState.FLIP_ANIMATION) {
            return strings.flipCardInstructions;
        } else if (firstSide) {
            return strings.frontSideInstructions;
        } else {
            return "\t";
        }
    }

}

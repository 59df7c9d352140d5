/*
 * Defines the overlay's UI states, each with three values: whether it is an error, how long it
 * must stay on screen before a non-flip change, and the message resource it shows. transition maps
 * a DetectionStatus to the next state and keeps the current state for statuses it does not list.
 */
package com.microblink.fragment.overlay.blinkcard.scanlineui;

import com.microblink.fragment.overlay.components.FlipManager;
import com.microblink.library.R;
import com.microblink.view.recognition.DetectionStatus;
import com.microblink.view.viewfinder.RectangleViewfinder;

public enum ScanLineUiState {

    SCANNING(false, 0, 0),

    FLIP_ANIMATION(false, FlipManager.FLIP_DURATION_MS, 0),

    ERROR_MOVE_CLOSER(true, RectangleViewfinder.ERROR_ANIMATION_DURATION, R.string.mb_error_camera_high),

    ERROR_MOVE_FARTHER(true, RectangleViewfinder.ERROR_ANIMATION_DURATION, R.string.mb_error_camera_near),

    ERROR_CARD_NOT_FULLY_VISIBLE(true, RectangleViewfinder.ERROR_ANIMATION_DURATION, R.string.mb_blinkcard_card_not_fully_visible);

    public final boolean isError;
    /**
     * Minimum time a state is held. SCANNING uses 0, so it can be left at once.
     */
    public final long minDurationMs;
    /**
     * String resource shown for error states, and 0 for the non-error states.
     */
    public final int errorMessage;

    ScanLineUiState(boolean isError, long minDurationMs, int errorMessage) {
        this.isError = isError;
        this.minDurationMs = minDurationMs;
        this.errorMessage = errorMessage;
    }

    public static ScanLineUiState transition(ScanLineUiState currentState, DetectionStatus status) {
        // For example, CAMERA_TOO_NEAR and DOCUMENT_TOO_CLOSE_TO_EDGE both give
        // ERROR_MOVE_FARTHER.
        switch (status) {
            case CAMERA_TOO_HIGH:
                return ERROR_MOVE_CLOSER;
            case CAMERA_TOO_NEAR:
            case DOCUMENT_TOO_CLOSE_TO_EDGE:
                return ERROR_MOVE_FARTHER;
            case PARTIAL_OBJECT:
                return ERROR_CARD_NOT_FULLY_VISIBLE;
            case SUCCESS:
            case FALLBACK_SUCCESS:
                return SCANNING;
        }
        return currentState;
    }
}

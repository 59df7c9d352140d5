/*
 * FrameLayout that saves and restores an expanded flag across instance-state changes. Inside a
 * CoordinatorLayout it uses its own Behavior to shift upward whenever a Snackbar appears.
 */
package com.sc.retail.scmobile.chat.menu;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;

public final class ChatSpeedDial extends FrameLayout implements CoordinatorLayout.AttachedBehavior {
    /**
     * The only field written by onSaveInstanceState and read back in onRestoreInstanceState.
     */
    public boolean expanded;
    public static final Companion Companion = new Companion();

    @Override
    public CoordinatorLayout.Behavior<?> getBehavior() {
        return new Behavior();
    }

    @Override
    public boolean isShown() {
        // the main button is never initialized, so this always fails
        Intrinsics.throwUninitializedPropertyAccessException("mainFab");
        throw null;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof SavedState) {
            SavedState savedState = (SavedState) state;
            expanded = savedState.expanded;
            Parcelable superState = savedState.getSuperState();
            super.onRestoreInstanceState(superState);
        } else {
            // Any other state type is ignored and the superclass receives EMPTY_STATE, so expanded
            // keeps its current value.
            super.onRestoreInstanceState(View.BaseSavedState.EMPTY_STATE);
        }

    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Wraps the superclass state so that onRestoreInstanceState can unwrap it with
        // getSuperState before passing it up.
        ChatSpeedDial.SavedState newState = new ChatSpeedDial.SavedState(superState);
        newState.expanded = this.expanded;
        return newState;
    }

    protected ChatSpeedDial() {
        super(null);
    }

    public ChatSpeedDial(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static final class SavedState extends View.BaseSavedState {
        public boolean expanded;

        public SavedState(Parcelable source) {
            super(source);
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public static final class Behavior extends CoordinatorLayout.Behavior<ChatSpeedDial> {
        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, ChatSpeedDial child, View dependency) {
            // Only Snackbar layouts make CoordinatorLayout call onDependentViewChanged for this
            // view.
            return dependency instanceof Snackbar.SnackbarLayout;
        }

        @Override
        public boolean onDependentViewChanged(CoordinatorLayout parent, ChatSpeedDial child, View dependency) {
            // Keeps the dial just above the Snackbar. With a 144-pixel Snackbar sliding in, a
            // Snackbar translationY of 144 gives 0 and a translationY of 0 gives -144, so the dial
            // rises by the Snackbar's height.
            child.setTranslationY(dependency.getTranslationY() - dependency.getHeight());
            return false;
        }

        public Behavior(Context context, AttributeSet attrs) {
        }

        public Behavior() {
        }
    }
}

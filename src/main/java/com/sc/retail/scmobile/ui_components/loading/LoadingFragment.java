/*
 * Full-screen loading dialog that is shown and dismissed only through the static Companion
 * helpers. Both helpers find the dialog by one fixed tag in the activity's support fragment
 * manager. showLoading adds a new dialog only if none is found under that tag, and dismissLoading
 * dismisses whatever it finds. Both post their lookup together with the actual show or dismiss to
 * the UI thread.
 */
package com.sc.retail.scmobile.ui_components.loading;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.scb.breezebanking.zm.R;

public final class LoadingFragment extends DialogFragment {

    /**
     * Shared by showLoading and dismissLoading; both must use the same tag or dismissal will never
     * find the dialog.
     */
    private static final String DIALOG_TAG = "loading_dialog";

    public static final Companion Companion = new Companion();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.loading_fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes attachToRoot as false because DialogFragment places the view in its dialog
        // itself.
        return inflater.inflate(R.layout.fragment_loading, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window exists only once the dialog has been created, so MATCH_PARENT is
                // applied here in onStart to make the overlay cover the whole screen.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public static final class Companion {

        private Companion() {
        }

        public final void dismissLoading(AppCompatActivity activity) {
            activity.runOnUiThread(() -> {
                Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(DIALOG_TAG);
                // If no dialog is registered under the tag, the posted action does nothing.
                LoadingFragment dialog = fragment instanceof LoadingFragment ? (LoadingFragment) fragment : null;
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
        }

        public final void showLoading(AppCompatActivity activity) {
            activity.runOnUiThread(() -> {
                Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(DIALOG_TAG);
                LoadingFragment existing = fragment instanceof LoadingFragment ? (LoadingFragment) fragment : null;
                // Only show a new dialog when none is attached yet
                if (existing == null) {
                    LoadingFragment dialog = new LoadingFragment();
                    FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    // The transaction is committed by show on the UI thread and executed at once so
                    // that a later lookup finds the dialog.
                    dialog.show(transaction, DIALOG_TAG);
                    activity.getSupportFragmentManager().executePendingTransactions();
                }
            });
        }
    }
}

package app.scan.callbacks;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.sc.rdc.ui.androidlib.daon.ui.loading.LoadingFragment;

/**
 * Shows the scan loading dialog, replacing any copy already shown under the same tag.
 */
public final class ShowLoadingRunnable implements Runnable {
    public final androidx.appcompat.app.AppCompatActivity activity;

    @Override
    public final void run() {
        // Dismiss a loading dialog that is already shown before showing a new one
        Fragment findFragmentByTag = this.activity.getSupportFragmentManager().findFragmentByTag("daon_scan_loading_fragment");
        // A fragment under this tag that is not a dialog is ignored rather than dismissed.
        DialogFragment dialogFragment = (DialogFragment) (!(findFragmentByTag instanceof DialogFragment) ? null : findFragmentByTag);
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        androidx.fragment.app.FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        if (supportFragmentManager != null) {
            // The tag must match the one looked up above, or repeated runs stack dialogs.
            new LoadingFragment().show(supportFragmentManager.beginTransaction(), "daon_scan_loading_fragment");
            // Executed at once, so that a dismiss posted right after it finds the dialog.
            supportFragmentManager.executePendingTransactions();
            return;
        }
        // Reached only when the fragment manager is null.
        throw null;
    }

    public ShowLoadingRunnable(androidx.appcompat.app.AppCompatActivity activity) {
        this.activity = activity;
    }
}

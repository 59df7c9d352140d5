/*
 * Implements a double-press guard for exiting. The first back press shows a helper toast and sets
 * a flag, which a posted runnable clears two seconds later. A second press inside that window
 * replaces the toast with the exit prompt. Failures when reaching the view are recorded to
 * Crashlytics instead of being thrown, and release cancels the pending reset and detaches the
 * view.
 */
package app.exit;

import android.os.Handler;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sc.retail.scmobile.exit_behaviour.ExitBehaviourContract;

import app.web.BasePresenter;

public class ExitBehaviourPresenter extends BasePresenter<ExitBehaviourContract.View> implements ExitBehaviourContract.Presenter {

    public boolean exitPending;
    public Handler handler = new Handler();

    public final Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            exitPending = false;
        }
    };

    public void release() {
        if (handler != null) {
            // Removing the pending reset stops it from running after the presenter has let go of
            // its view.
            handler.removeCallbacks(resetRunnable);
        }
        try {
            getView().hideExitHelperToast();
        } catch (IllegalStateException exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
        view = null;
    }

    /**
     * Receive back press notification
     */
    @Override
    public void backPressed() {
        try {
            if (exitPending) {
                getView().hideExitHelperToast();
                getView().showExitPrompt();
            } else {
                exitPending = true;
                getView().showExitHelperToast();
                // Opens a 2000 ms window. A second press at 1.5 s shows the prompt; a press at 2.5
                // s starts the toast again.
                handler.postDelayed(resetRunnable, 2000);
            }
        } catch (IllegalStateException exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }
}

package unnamed;

import android.app.Dialog;
import android.view.View;

import com.sc.retail.scmobile.intro_slides.WelcomeActivity;

/**
 * Choice in the open-account bottom sheet: type 0 (existing to bank) logs in, type 1 (new to bank)
 * routes by the stored onboarding status, as WelcomeActivity does for the skip button. Both close
 * the sheet first.
 */
public final class BottomSheetClickListener implements View.OnClickListener {
    public final int type;
    public final WelcomeActivity activity;
    public final Dialog dialog;

    public BottomSheetClickListener(int type, WelcomeActivity activity, Dialog dialog) {
        this.type = type;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (type == 0) {
            activity.launchLoginScreen(view);
        } else {
            activity.routeByOnboardingStatus();
        }
    }
}

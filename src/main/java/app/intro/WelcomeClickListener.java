/*
 * Click listener that passes each click, with the clicked view, to resumeApplication on the
 * WelcomeActivity given at construction.
 */
package app.intro;

import android.view.View;

import com.sc.retail.scmobile.intro_slides.WelcomeActivity;

public final class WelcomeClickListener implements View.OnClickListener {
    public final WelcomeActivity activity;

    public WelcomeClickListener(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.resumeApplication(view);
    }
}

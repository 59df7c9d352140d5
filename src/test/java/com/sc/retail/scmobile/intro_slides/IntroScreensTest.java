/*
 * Runs the first-run path from the launcher: LanguageActivity stores a language and opens
 * WelcomeActivity's slides, whose buttons and bottom sheet lead into MainActivity. Where
 * MainActivity lands is read as the deep link that the web app receives when it subscribes,
 * reduced to "feature|route". Language and onboarding status live in the "SCMobile" shared
 * preferences, which tests read, clear or seed to set up a first or a later run. No test here
 * calls returningUser, so start opens on the first-run screens.
 */
package com.sc.retail.scmobile.intro_slides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.RadioButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;
import app.intro.CookiePolicyDialog;
import app.onboarding.OnboardingManager;
import app.onboarding.OnboardingStatus;
import com.sc.retail.scmobile.AppDriver;
import com.sc.retail.scmobile.MainActivity;
import com.scb.breezebanking.zm.R;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The intro screens as the launcher reaches them on a first run. */
@RunWith(RobolectricTestRunner.class)
public class IntroScreensTest {

  /**
   * The preferences file that holds the language and onboarding status, read and seeded directly
   * by the tests.
   */
  private static SharedPreferences prefs() {
    return RuntimeEnvironment.getApplication().getSharedPreferences("SCMobile", 0);
  }

  /** First run from the launcher, through the language screen to the slides. */
  private static AppDriver slides() {
    // start opens on LanguageActivity here, and Go moves on to the slides.
    AppDriver app = AppDriver.start();
    app.click("btn_go");
    assertTrue(app.activity instanceof WelcomeActivity);
    return app;
  }

  /** "feature|route" of the link the web app receives through DeepLinks ("|" without one). */
  private static String route(AppDriver app) throws Exception {
    assertTrue(app.activity instanceof MainActivity);
    // A pending link is delivered on subscribe within the wait; no result gives an empty object,
    // so optString yields "" for both keys and the route is "|".
    List<AppDriver.Result> sent = app.exec("DeepLinks", "subscribe", new JSONArray(), 300);
    JSONObject link = sent.isEmpty() ? new JSONObject() : new JSONObject(sent.get(0).message);
    return link.optString("feature") + "|" + link.optString("route");
  }

  @Test
  public void languageChoiceIsStoredAndGoOpensTheSlides() {
    AppDriver app = AppDriver.start();
    assertTrue(app.activity instanceof LanguageActivity);
    // Before any choice the stored language is already "ny"; picking the default radio stores "en"
    // and ends its label with the tick string.
    assertEquals("ny", prefs().getString("language", null));
    app.click("radio_default");
    assertEquals("en", prefs().getString("language", null));
    RadioButton english = (RadioButton) app.view("radio_default");
    assertTrue(english.getText().toString().endsWith(app.activity.getString(R.string.true_tick)));
    app.click("btn_go");
    assertTrue(app.activity instanceof WelcomeActivity);
  }

  @Test
  public void slidesAdvanceAndSkipOpensMainAsNewToBank() throws Exception {
    AppDriver app = slides();
    ViewPager pager = (ViewPager) app.view("vpPager");
    // Three slides; the right arrow moves to index 1, and Skip opens MainActivity with no link and
    // saves newToBank.
    assertEquals(3, pager.getAdapter().getCount());
    app.click("arrowRightBtn");
    assertEquals(1, pager.getCurrentItem());
    app.click("btn_skip");
    assertEquals("|", route(app));
    assertEquals(OnboardingStatus.newToBank.code, prefs().getInt("onboardingStatus", -1));
  }

  @Test
  public void loginOpensTheWebAppOnTheLoginRoute() throws Exception {
    AppDriver app = slides();
    app.click("btn_alreadyHaveAccount");
    assertEquals("|login.login", route(app));
  }

  @Test
  public void openAccountSheetResumesTheApplication() throws Exception {
    AppDriver app = slides();
    app.click("btn_openNewAccount");
    // The open-account button shows a bottom-sheet dialog; follow moves the driver to the activity
    // that the resume tap started, which receives the onboarding deep link.
    Dialog sheet = ShadowDialog.getLatestDialog();
    assertTrue(sheet.isShowing());
    sheet.findViewById(R.id.btn_resume_application).performClick();
    app.follow();
    assertEquals("NTB_ResumeApplication|deep-link.onboarding", route(app));
  }

  @Test
  public void openAccountSheetLogsInExistingCustomersAndRoutesNewOnesByStatus() throws Exception {
    AppDriver app = slides();
    app.click("btn_openNewAccount");
    Dialog sheet = ShadowDialog.getLatestDialog();
    // The existing-customer choice closes the sheet and lands on login; after clearing the prefs
    // for a second first run, new-to-bank lands with no link.
    sheet.findViewById(R.id.existing_to_bank).performClick();
    assertFalse(sheet.isShowing());
    app.follow();
    assertEquals("|login.login", route(app));

    prefs().edit().clear().commit(); // a first run again
    app = slides();
    app.click("btn_openNewAccount");
    ShadowDialog.getLatestDialog().findViewById(R.id.new_to_bank).performClick();
    app.follow();
    assertEquals("|", route(app));
  }

  @Test
  public void cookieNoticeShowsOnceAndLinksThePrivacyStatement() {
    AppDriver app = slides();
    Dialog notice = ShadowDialog.getLatestDialog();
    assertTrue(notice instanceof CookiePolicyDialog && notice.isShowing());
    // The policy link starts a VIEW intent on the privacy statement, and confirming closes the
    // notice.
    notice.findViewById(R.id.tv_cookiePolicyLink).performClick();
    Intent link = shadowOf(app.activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, link.getAction());
    assertEquals("https://www.bank.example/zm/website-privacy-statement/", link.getDataString());
    notice.findViewById(R.id.btn_confirmPolicy).performClick();
    assertFalse(notice.isShowing());

    // reset clears the record of dialogs, so getLatestDialog sees only this second pass, which
    // runs without clearing the prefs and shows no cookie notice.
    ShadowDialog.reset();
    slides();
    assertFalse(ShadowDialog.getLatestDialog() instanceof CookiePolicyDialog);
  }

  @Test
  public void firstSlideAsksForTheWelcomeBannerAndShowsNoneWhenThereIsNone() {
    WelcomeActivity welcome = (WelcomeActivity) slides().activity;
    FragmentIntroSlide first = null;
    // Each fragment in the manager is cast to FragmentIntroSlide, and the one at position 0 is the
    // first slide.
    for (Fragment f : welcome.getSupportFragmentManager().getFragments()) {
      if (((FragmentIntroSlide) f).getPosition() == 0) {
        first = (FragmentIntroSlide) f;
      }
    }
    // banners is set on the first slide's model and its first emission, awaited by blockingFirst,
    // is an empty list, so the banner ImageView gets no drawable.
    FragmentIntroSlideViewModel model = ViewModelProviders.of(first).get(FragmentIntroSlideViewModel.class);
    assertTrue(model.banners.isInitialized());
    assertTrue(model.banners.getValue().blockingFirst().isEmpty());
    assertNull(((ImageView) first.getView().findViewById(R.id.bannerImageView)).getDrawable());
  }

  @Test
  public void laterRunsPassTheIntroAndKeepTheStatus() {
    // A stored existingToBank status sends the launcher straight to MainActivity.
    prefs().edit().putInt("onboardingStatus", OnboardingStatus.existingToBank.code).commit();
    AppDriver app = AppDriver.start();
    assertTrue(app.activity instanceof MainActivity);
    // a later save does not move an existing customer back into onboarding
    OnboardingManager.getInstance().saveOnboardingStatus(app.activity, OnboardingStatus.newToBank);
    assertEquals(OnboardingStatus.existingToBank.code, prefs().getInt("onboardingStatus", -1));
  }
}

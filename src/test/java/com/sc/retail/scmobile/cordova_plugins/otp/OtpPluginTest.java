/*
 * These tests check the native OTP keypad, reached through OtpPlugin. show puts up a
 * DialogFragment tagged otp_dialog. Keys pressed on it, resend, cancel and an SMS read with
 * consent are all answered on show's callback, OtpPlugin1. The helpers find the keypad's views by
 * resource name in the live dialog, click them and idle the app so that posted work runs before
 * checks. update and hide act only on a keypad that is shown.
 */
package com.sc.retail.scmobile.cordova_plugins.otp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.common.api.Status;
import com.sc.retail.scmobile.AppDriver;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The native OTP keypad, shown, typed on, updated and hidden through the plugin. */
@RunWith(RobolectricTestRunner.class)
public class OtpPluginTest {
  private AppDriver app;

  @Before
  public void start() {
    AppDriver.returningUser();
    app = AppDriver.start();
  }

  /**
   * The resend wait defaults to 30 s, as the countdown text "Resend in 30 s" shows.
   */
  private static JSONArray args(int length, String heading, boolean isError) throws Exception {
    return args(length, heading, isError, 30);
  }

  private static JSONArray args(int length, String heading, boolean isError, int resendWaitTime) throws Exception {
    // The first object configures the keypad: prefix, code length, theme and resend timing. The
    // second holds its texts, where countdownFormat takes the seconds left as %d.
    return new JSONArray()
        .put(new JSONObject().put("prefix", "AB").put("length", length).put("theme", "light")
            .put("resendWaitTime", resendWaitTime).put("resendDisabled", false))
        .put(new JSONObject().put("heading", heading).put("title", "Sent to your phone")
            .put("resend", "Resend").put("countdownFormat", "Resend in %d s").put("isError", isError));
  }

  private Dialog keypad() {
    DialogFragment fragment = (DialogFragment) ((FragmentActivity) app.activity)
        .getSupportFragmentManager().findFragmentByTag("otp_dialog");
    // This is null once the fragment has been removed, which is how hide is checked.
    return fragment == null ? null : fragment.getDialog();
  }

  private View keypadView(String idName) {
    Dialog keypad = keypad();
    // Views are looked up by resource name at run time. An unknown name gives id 0, and
    // findViewById then returns null.
    return keypad.findViewById(keypad.getContext().getResources()
        .getIdentifier(idName, "id", keypad.getContext().getPackageName()));
  }

  private void press(String idName) {
    keypadView(idName).performClick();
    app.idle();
  }

  private String text(String idName) {
    return ((TextView) keypadView(idName)).getText().toString();
  }

  @Test
  public void showTypesTheCodeIntoTheShowCallback() throws Exception {
    // show answers nothing at once. The code comes later on its callback, OtpPlugin1.
    List<AppDriver.Result> shown = app.exec("OtpPlugin", "show", args(4, "Enter the code", false), 300);
    assertTrue(shown.isEmpty());
    assertEquals("Enter the code", text("headingTextView"));
    assertEquals("AB -", text("otpPrefixTextView"));
    assertEquals("Resend in 30 s", text("resendButton"));
    // Keys 1, 2, delete, 3, 0, 9: the delete removes the 2, leaving 1309. Four digits fill length
    // 4, so the code is sent.
    for (String key : new String[] {"button1", "button2", "buttonDelete", "button3", "button0", "button9"}) {
      press(key);
    }
    app.waitMs(100);
    AppDriver.Result code = app.results("OtpPlugin1").get(0);
    assertEquals("OK", code.status);
    // The callback is kept, so cancel can answer on it again as its second result.
    assertTrue(code.keepCallback);
    assertEquals("1309", new JSONObject(code.message).getString("otpCode"));
    press("cancelButton");
    app.waitMs(100);
    assertEquals("cancel", new JSONObject(app.results("OtpPlugin1").get(1).message).getString("status"));
  }

  @Test
  public void resendIsOfferedAfterTheCountdownAndRestartsIt() throws Exception {
    // With a 2 s wait, the resend button is disabled until the countdown ends. It reads Resend
    // after 2.5 s.
    app.exec("OtpPlugin", "show", args(4, "Enter the code", false, 2), 300);
    assertFalse(keypadView("resendButton").isEnabled());
    app.waitMs(2500);
    assertEquals("Resend", text("resendButton"));
    press("resendButton");
    app.waitMs(100);
    // Pressing resend answers status resend, restarts the 2 s countdown with the button disabled,
    // and clears the prefix text.
    assertEquals("resend", new JSONObject(app.results("OtpPlugin1").get(0).message).getString("status"));
    assertEquals("Resend in 2 s", text("resendButton"));
    assertFalse(keypadView("resendButton").isEnabled());
    assertEquals("", text("otpPrefixTextView"));
  }

  @Test
  public void anSmsWithConsentFillsTheCode() throws Exception {
    app.exec("OtpPlugin", "show", args(4, "Enter the code", false), 300);
    Intent consent = new Intent("consent");
    // sent as Play Services sends it: holding the permission the receiver asks for
    shadowOf(app.activity.getApplication()).grantPermissions("com.google.android.gms.auth.api.phone.permission.SEND");
    app.activity.sendBroadcast(new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", Status.RESULT_SUCCESS)
        .putExtra("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", consent));
    app.idle();
    // A successful status with a consent intent makes the keypad start that intent for a result.
    // Answering it with the SMS text 4321 types that code.
    Intent started = shadowOf(app.activity).getNextStartedActivityForResult().intent;
    assertEquals("consent", started.getAction());
    shadowOf(app.activity).receiveResult(started, Activity.RESULT_OK,
        new Intent().putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "4321"));
    app.waitMs(100);
    assertEquals("4321", new JSONObject(app.results("OtpPlugin1").get(0).message).getString("otpCode"));
  }

  @Test
  public void updateChangesTheShownKeypadOrSaysItIsNotShown() throws Exception {
    // Before any show, update answers ERROR with an errorMessage field. After show, it answers OK
    // and the heading changes once the app idles.
    AppDriver.Result early = app.exec("OtpPlugin", "update", args(4, "Wrong code", true)).get(0);
    assertEquals("ERROR", early.status);
    assertEquals("OTP view is not presented yet", new JSONObject(early.message).getString("errorMessage"));
    app.exec("OtpPlugin", "show", args(4, "Enter the code", false), 300);
    assertEquals("OK", app.exec("OtpPlugin", "update", args(6, "Wrong code", true)).get(0).status);
    app.idle();
    assertEquals("Wrong code", text("headingTextView"));
  }

  @Test
  public void hideClosesTheKeypad() throws Exception {
    app.exec("OtpPlugin", "show", args(4, "Enter the code", false), 300);
    // hide answers OK, and after an idle no otp_dialog fragment is left.
    assertEquals("OK", app.exec("OtpPlugin", "hide", new JSONArray()).get(0).status);
    app.idle();
    assertNull(keypad());
  }

  @Test
  public void isAvailableAndBadArguments() throws Exception {
    assertEquals("OK", app.exec("OtpPlugin", "isAvailable", new JSONArray()).get(0).status);
    // Two empty objects lack the required fields, so show answers ERROR.
    AppDriver.Result bad = app.exec("OtpPlugin", "show", new JSONArray().put(new JSONObject()).put(new JSONObject())).get(0);
    assertEquals("ERROR", bad.status);
  }
}

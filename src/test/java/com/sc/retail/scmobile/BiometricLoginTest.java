/*
 * Drives the biometric login plugin, service "BreezeTouchId", through AppDriver as a returning
 * user. Plain actions answer at once. Actions that open a fingerprint prompt answer nothing at
 * first, and their answer later appears under "BreezeTouchId" plus the call count. touch() lets
 * the prompt appear, reports a matching finger through the Device helper, and reads that delayed
 * answer. The tests cover the status flags, stored credentials, enrolment and verification,
 * cancelled prompts, saving a key without a prompt, and a device without a sensor.
 */
package com.sc.retail.scmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.provider.Settings;

import java.util.Arrays;
import java.util.List;
import local.device.Device;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadow.api.Shadow;

/** The biometric login plugin on the Android fingerprint path (Samsung Pass is unsupported). */
@RunWith(RobolectricTestRunner.class)
public class BiometricLoginTest {
  private AppDriver app;
  /**
   * Number of plugin calls so far. Delayed answers are read under "BreezeTouchId" plus this count,
   * so every call must go through exec() or the ids fall out of step.
   */
  private int calls;

  @Before
  public void start() {
    AppDriver.returningUser();
    app = AppDriver.start();
  }

  private AppDriver.Result exec(String action, Object... args) {
    calls++;
    // Waits for up to 1000 before collecting answers. An empty list means the action opened a
    // prompt and will answer later, and the caller sees that as null.
    List<AppDriver.Result> results = app.exec("BreezeTouchId", action, new JSONArray(Arrays.asList(args)), 1000);
    return results.isEmpty() ? null : results.get(0);
  }

  /** Waits for the fingerprint dialog, lets the finger match and returns the answer to the pending call. */
  private AppDriver.Result touch() {
    // The first idle lets the fingerprint dialog come up before the finger is reported; the second
    // lets the match reach the pending call.
    app.idle();
    Device.finger(true);
    app.idle();
    return app.results("BreezeTouchId" + calls).get(0);
  }

  @Test
  public void statusFlagsAndStoredCredentials() {
    assertEquals("\"0,0,0,0\"", exec("checkTouchIdStatus").message);
    exec("switchOnOff", "1");
    exec("acceptTNC");
    exec("dismissTouchIdAlert");
    // Each of the three setup actions turns on one of the first three flags, taking the status
    // from "0,0,0,0" to "1,1,1,0".
    assertEquals("\"1,1,1,0\"", exec("checkTouchIdStatus").message);

    assertEquals("\"dummyuser\"", exec("touchIdUsername").message);
    exec("saveUsername", "alice");
    exec("saveNewKey", "s3cret");
    String androidId = Settings.Secure.getString(app.activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    assertEquals("\"alice,s3cret," + androidId + "\"", exec("getAuth").message);
    assertEquals("\"s3cret\"", exec("getPassword").message);
    // The saved key is not stored as typed: the preference value differs from it and consists only
    // of uppercase hex digits.
    String stored = app.activity.getSharedPreferences("Breeze-app", Context.MODE_PRIVATE).getString("p_d", "");
    assertNotEquals("s3cret", stored);
    assertTrue(stored.matches("[0-9A-F]+"));
  }

  @Test
  public void enrolThenVerifyWithTheFinger() {
    // Null here means the call waits for the finger. After the match it answers success and the
    // status becomes "1,0,1,0".
    assertEquals(null, exec("saveCertification", "alice", "s3cret", "Yes"));
    assertEquals("\"success\"", touch().message);
    assertEquals("\"1,0,1,0\"", exec("checkTouchIdStatus").message);

    assertEquals(null, exec("popupTouchIdForVerify", "login"));
    AppDriver.Result verified = touch();
    assertEquals("OK", verified.status);
    assertEquals("\"success\"", verified.message);

    // other credentials than the enrolled ones no longer match the token: biometric login turns off
    exec("saveNewKey", "changed");
    exec("popupTouchIdForVerify", "login");
    assertEquals("\"disable\"", touch().message);
  }

  @Test
  public void cancelledSetupAndLoginPromptsAnswerCancel() {
    exec("saveCertification", "alice", "s3cret", "Yes");
    touch();
    assertEquals(null, exec("popupTouchIdForVerify", "setup"));
    // Keeps the number of the setup prompt's call, because the cancelPopupVerify call that follows
    // raises the count.
    int setup = calls;
    assertEquals("\"success\"", exec("cancelPopupVerify").message);
    // Cancelling answers success to the cancel call itself and an error "cancel" to the prompt
    // that was open.
    assertEquals("ERROR \"cancel\"", app.results("BreezeTouchId" + setup).get(0).toString());
    assertEquals(null, exec("popupTouchIdForVerify", "login"));
    int login = calls;
    exec("cancelPopupVerify");
    assertEquals("ERROR \"cancel\"", app.results("BreezeTouchId" + login).get(0).toString());
  }

  @Test
  public void keySavedWithoutVerifyAnswersAndTurnsBiometricLoginOn() {
    assertEquals("OK \"success\"", exec("saveCertificationWithoutVerify", "s3cret", "Yes").toString());
    assertEquals("\"1,0,1,0\"", exec("checkTouchIdStatus").message);
    assertEquals("\"s3cret\"", exec("getPassword").message);
  }

  @Test
  public void noSensorAndSmallActions() {
    // Robolectric's shadow reports no hardware and no enrolled fingers, so the first flag turns to
    // -2 and a login prompt fails at once.
    ShadowFingerprintManager fingerprints = Shadow.extract(app.activity.getSystemService(FingerprintManager.class));
    fingerprints.setIsHardwareDetected(false);
    fingerprints.setDefaultFingerprints(0);
    assertEquals("\"-2,0,0,0\"", exec("checkTouchIdStatus").message);
    assertEquals("ERROR", exec("popupTouchIdForVerify", "login").status);
    assertEquals("\"fingerprint\"", exec("biometricAuthType").message);
    assertEquals("OK", exec("popupTouchIdForVerifyHash").status);
    assertEquals("OK", exec("cancelTouchLogin").status);
    assertEquals("OK", exec("setLocale", "en", "ZM").status);
    // An unknown action answers with the message "Invalid action".
    assertEquals("\"Invalid action\"", exec("nothing").message);
  }
}

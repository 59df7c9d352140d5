/*
 * Drives device-facing Cordova plugins through AppDriver as a returning user and checks what each
 * call answers, plus its effect on the platform: activities started, clipboard contents, keyguard
 * state and permission state. Each test sends an action with exec, which returns that plugin's
 * results in order, and most tests compare the last one as "status message" text, where the
 * message is JSON, so strings arrive quoted. Intents are counted by non-blocking activity monitors
 * registered before the call. Robolectric shadows change the keyguard and the granted permissions
 * between calls, which shows that the answers follow that state.
 */
package com.sc.retail.scmobile.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Instrumentation;
import android.app.KeyguardManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;

import androidx.test.platform.app.InstrumentationRegistry;

import com.sc.retail.scmobile.AppDriver;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Device name, dialer, clipboard and DeviceSecurityPlugin's settings/info/permission actions. */
@RunWith(RobolectricTestRunner.class)
public class DevicePluginsTest {
  private AppDriver app;

  @Before
  public void setUp() {
    // Called before start so the launch sees a returning user's state instead of the first-run
    // screens.
    AppDriver.returningUser();
    app = AppDriver.start();
  }

  /**
   * A plugin may send several results for one call, and only the last is compared, joined as
   * "status message", e.g. "OK true" for a boolean or "OK \"text\"" for a JSON string.
   */
  private static String last(List<AppDriver.Result> results) {
    AppDriver.Result result = results.get(results.size() - 1);
    return result.status + " " + result.message;
  }

  /**
   * Matches the action plus the default category and, only when scheme is non-null, that data
   * scheme; with block false the activity still starts and getHits counts the matches.
   */
  private Instrumentation.ActivityMonitor monitor(String action, String scheme) {
    IntentFilter filter = new IntentFilter(action);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    if (scheme != null) {
      filter.addDataScheme(scheme);
    }
    return InstrumentationRegistry.getInstrumentation().addMonitor(filter, null, false);
  }

  @Test
  public void deviceNameIsTheModelWhenNoNameIsSet() {
    // With no device name set, the plugin answers Build.MODEL, which arrives JSON-quoted.
    assertEquals("OK \"" + Build.MODEL + "\"", last(app.exec("DeviceNamePlugin", "get", new JSONArray())));
  }

  @Test
  public void dialerOpensWithTheEscapedNumber() {
    // The number holds * and #, which must be escaped inside a tel: URI; the monitor matches the
    // DIAL action with the tel scheme, so one hit means the dialer was started once.
    Instrumentation.ActivityMonitor dial = monitor("android.intent.action.DIAL", "tel");
    assertEquals("OK", app.exec("CallNumberPlugin", "callNumber", new JSONArray().put("*123#")).get(0).status);
    assertEquals(1, dial.getHits());
    assertEquals("OK true", last(app.exec("CallNumberPlugin", "isCallSupported", new JSONArray())));
  }

  @Test
  public void copyPutsPlainTextOnTheClipboardAndAnswers() {
    assertEquals("OK", app.exec("CopyToClipboardPlugin", "copyToClipboard", new JSONArray().put("IBAN 42")).get(0).status);
    // Reading the primary clip's first item back through the same clipboard service shows that the
    // text was stored as plain text, unchanged.
    ClipboardManager clipboard = (ClipboardManager) app.activity.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("IBAN 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }

  @Test
  public void settingsScreensOpen() {
    // App details settings are opened with a package: URI, while the notification settings screen
    // is matched by its action alone.
    Instrumentation.ActivityMonitor appSettings = monitor(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package");
    Instrumentation.ActivityMonitor notifications = monitor("android.settings.APP_NOTIFICATION_SETTINGS", null);
    assertEquals("OK", app.exec("DeviceSecurityPlugin", "gotoAppSettings", new JSONArray()).get(0).status);
    // An OK result first, then success(channel) that Cordova drops: JS sees the first.
    assertEquals("OK \"\"", app.exec("DeviceSecurityPlugin", "gotoSettingScreen", new JSONArray()).get(0).toString());
    assertEquals(1, appSettings.getHits());
    assertEquals(1, notifications.getHits());
    // The two remaining settings actions are only checked for an OK answer; no monitor checks
    // which screen they open.
    assertEquals("OK", app.exec("DeviceSecurityPlugin", "gotoSystemSettingScreen", new JSONArray()).get(0).status);
    assertEquals("OK", app.exec("DeviceSecurityPlugin", "gotoDeviceChannelScreen", new JSONArray().put("alerts")).get(0).status);
  }

  @Test
  public void deviceInfoReportsZeroAdIdWithoutPlayServices() throws Exception {
    // the ad id client refuses the main thread: the driver calls on the bridge's thread
    JSONObject info = new JSONObject(app.exec("DeviceSecurityPlugin", "getDeviceInfoForAnalytics", new JSONArray()).get(0).message);
    // Without Play services the ad id lookup fails, yet the info object still comes back whole,
    // with the zeroed id in advertiseId instead of an error.
    assertEquals("00000000-0000-0000-0000-000000000000", info.getString("advertiseId"));
    assertEquals(Build.VERSION.RELEASE, info.getString("osVersion"));
    assertEquals(app.activity.getString(com.scb.breezebanking.zm.R.string.app_name), info.getString("appName"));
  }

  @Test
  public void playServicesAvailabilityCarriesTheStatusCode() throws Exception {
    // The answer is a JSON object that must be parsed; isGoogleApiAvailable is false and code
    // carries the availability status that was returned.
    JSONObject result = new JSONObject(app.exec("DeviceSecurityPlugin", "appHasGooglePlayServices", new JSONArray()).get(0).message);
    assertEquals(false, result.getBoolean("isGoogleApiAvailable"));
    assertTrue(result.getInt("code") != 0); // not ConnectionResult.SUCCESS
  }

  @Test
  public void screenLockFollowsTheKeyguard() {
    // The keyguard shadow starts not secure, so the first answer is false; after
    // setIsDeviceSecure(true) the same action answers true, so the plugin reads the keyguard on
    // each call.
    assertEquals("OK false", last(app.exec("DeviceSecurityPlugin", "isDeviceAuthenticationEnabled", new JSONArray())));
    shadowOf((KeyguardManager) app.activity.getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(true);
    assertEquals("OK true", last(app.exec("DeviceSecurityPlugin", "isDeviceAuthenticationEnabled", new JSONArray())));
  }

  @Test
  public void permissionCheckAndGrantedRequestAnswerOne() {
    JSONArray camera = new JSONArray().put(Manifest.permission.CAMERA);
    // appHasPermission answers an object {"result": bool}, while requestPermission answers a bare
    // number: 1 when the permission is already granted.
    assertEquals("OK {\"result\":false}", last(app.exec("DeviceSecurityPlugin", "appHasPermission", camera)));
    shadowOf(app.activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    assertEquals("OK {\"result\":true}", last(app.exec("DeviceSecurityPlugin", "appHasPermission", camera)));
    assertEquals("OK 1", last(app.exec("DeviceSecurityPlugin", "requestPermission", camera)));
  }

  @Test
  public void deniedRequestAnswersMinusOneWhenNoLongerAskable() {
    JSONArray camera = new JSONArray().put(Manifest.permission.CAMERA);
    // The request is left pending on the prompt; the callback id DeviceSecurityPlugin1 is this
    // test's first call to that plugin, and a denial that cannot be asked again answers -1.
    app.exec("DeviceSecurityPlugin", "requestPermission", camera, 200);
    app.answerPermissions(false, Manifest.permission.CAMERA); // on Dexter's own prompt
    assertEquals("OK -1", last(app.results("DeviceSecurityPlugin1")));
  }
}

/*
 * Calls actions of BMWWrapperPlugin through AppDriver and checks its answers, which this plugin
 * sends as plain strings, so call() reads raw.getStrMessage() instead of the JSON message. Before
 * each call, Robolectric arranges the device state: secure settings, resolvable browser
 * activities, Build.TAGS, granted permissions and a payee field on MainActivity. Actions that end
 * in a dialog, a toast, a started activity or a permission prompt are sent with a wait. Their
 * effects are then read from shadows or from results(callback id).
 */
package com.sc.retail.scmobile.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import androidx.test.platform.app.InstrumentationRegistry;

import com.sc.retail.scmobile.AppDriver;

import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The legacy wrapper plugin "BMWWrapperPlugin". */
@RunWith(RobolectricTestRunner.class)
public class LegacyWrapperTest {
  private AppDriver app;

  @Before
  public void setUp() {
    AppDriver.returningUser();
    app = AppDriver.start();
  }

  /**
   * Last result as "status text" with the string bare, not JSON-quoted, e.g. "OK a1b2".
   */
  private String call(String action, JSONArray args) {
    List<AppDriver.Result> results = app.exec("BMWWrapperPlugin", action, args);
    AppDriver.Result result = results.get(results.size() - 1);
    return result.status + " " + result.raw.getStrMessage();
  }

  private void grant(String... permissions) {
    shadowOf(app.activity.getApplication()).grantPermissions(permissions);
  }

  @Test
  public void appAndDeviceInfo() throws Exception {
    // appVersion answers the package's versionName, and getBundleIdentifier answers the package
    // name.
    String version = app.activity.getPackageManager().getPackageInfo(app.activity.getPackageName(), 0).versionName;
    assertEquals("OK " + version, call("appVersion", new JSONArray()));
    assertEquals("OK " + app.activity.getPackageName(), call("getBundleIdentifier", new JSONArray()));
    // getIdfv answers the secure ANDROID_ID, so writing a known value makes the answer
    // predictable; getDeviceName answers Build.MANUFACTURER, not the model.
    Settings.Secure.putString(app.activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
    assertEquals("OK a1b2", call("getIdfv", new JSONArray()));
    assertEquals("OK " + Build.MANUFACTURER, call("getDeviceName", new JSONArray()));
  }

  @Test
  public void linksOpenOnlyWhenABrowserResolves() {
    // With no activity resolving the VIEW intent, openLinkInBrowser fails; once a browser
    // ResolveInfo is registered for that exact intent, openNativeBrowser answers OK.
    assertEquals("ERROR Could not resolve an app that can open links.", call("openLinkInBrowser", new JSONArray().put("https://127.0.0.1/")));
    Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1/"));
    ResolveInfo browser = new ResolveInfo();
    browser.activityInfo = new android.content.pm.ActivityInfo();
    browser.activityInfo.packageName = "com.example.browser";
    browser.activityInfo.name = "Browser";
    shadowOf(app.activity.getPackageManager()).addResolveInfoForIntent(view, browser);
    assertEquals("OK OK", call("openNativeBrowser", new JSONArray().put("https://127.0.0.1/")));
  }

  @Test
  public void rootedDeviceGetsTheBlockingWarningThatClosesTheApp() {
    // Build.TAGS holding test-keys trips the root check; the action answers OK at once and the
    // warning dialog comes afterwards, hence the wait.
    ReflectionHelpers.setStaticField(Build.class, "TAGS", "test-keys");
    assertEquals("OK OK", call("isDeviceJailbroken", new JSONArray()));
    app.waitMs(300);
    AlertDialog warning = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    assertEquals("Security Warning!", shadowOf(warning).getTitle().toString());
    // The positive button of the warning finishes the activity.
    warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    app.idle();
    assertTrue(app.activity.isFinishing());
  }

  @Test
  public void contactsPermissionForPhonebookIsOneOnlyWhenReadable() {
    // requestContact answers 0 without READ_CONTACTS and 1 once it is granted.
    assertEquals("OK 0", call("requestContact", new JSONArray()));
    grant(Manifest.permission.READ_CONTACTS);
    assertEquals("OK 1", call("requestContact", new JSONArray()));
  }

  @Test
  public void partnerAppMissingOpensItsStorePage() {
    IntentFilter store = new IntentFilter(Intent.ACTION_VIEW);
    store.addDataScheme("https");
    Instrumentation.ActivityMonitor monitor = InstrumentationRegistry.getInstrumentation().addMonitor(store, null, false);
    // No result comes back within the wait; instead a VIEW intent on an https URL is started once.
    assertEquals(0, app.exec("BMWWrapperPlugin", "goToOctopusAppLink", new JSONArray(), 50).size());
    assertEquals(1, monitor.getHits());
  }

  @Test
  public void pdfIsSavedToDownloadsAndEscapingNamesRefused() {
    grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // With storage granted, checkStoragePermission answers OK at once, the PDF is written under
    // Download with the given name, and a name holding ../ is refused.
    assertEquals("OK OK", call("checkStoragePermission", new JSONArray()));
    String pdf = Base64.encodeToString("%PDF".getBytes(), Base64.NO_WRAP);
    assertTrue(call("savePDFBase64StrToFile", new JSONArray().put(pdf).put("a.pdf")).endsWith("Download/a.pdf"));
    assertEquals("ERROR Invalid file name.", call("savePDFBase64StrToFile", new JSONArray().put(pdf).put("../a.pdf")));
  }

  @Test
  public void storagePromptClosedWithoutAnAnswerIsADenial() {
    app.exec("BMWWrapperPlugin", "checkStoragePermission", new JSONArray(), 50);
    // an interrupted prompt hands back no results
    app.main().onRequestPermissionsResult(shadowOf(app.main()).getLastRequestedPermission().requestCode, new String[0], new int[0]);
    // A prompt with no results counts as a denial, so the pending callback BMWWrapperPlugin1 fails
    // with PERMISSION_DENIED.
    app.idle();
    List<AppDriver.Result> results = app.results("BMWWrapperPlugin1");
    assertEquals("ERROR PERMISSION_DENIED", results.get(0).status + " " + results.get(0).raw.getStrMessage());
  }

  @Test
  public void toastPayeeParameterAndUnimplementedActions() {
    // The toast's text is read back through the latest shadow toast.
    app.exec("BMWWrapperPlugin", "toast", new JSONArray().put("Saved").put(0), 50);
    assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    // payeeAccount is handed out once: the first call answers 8001 and the next answers null.
    app.main().payeeAccount = "8001";
    assertEquals("OK 8001", call("getParameterFromOctopusApp", new JSONArray()));
    assertEquals("OK null", call("getParameterFromOctopusApp", new JSONArray()));
    // Each of these action names answers the same not-implemented error.
    for (String action : new String[] {"wrapperVersion", "syncURLArray", "goToIBankLink", "clearCache", "isCardAddedToAppleWallet"}) {
      assertEquals("ERROR Action not implemented!", call(action, new JSONArray()));
    }
  }
}

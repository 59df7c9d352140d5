/*
 * Starts MainActivity through AppDriver as a returning user with automatic media download off. The
 * app.server property points the app at an HTTPS LocalServer over stubs/server; a test may replace
 * that server before starting, and stop() clears the property. Plugins are reached through
 * app.exec. ok() insists on exactly one OK answer, and waitUntil() polls a condition for up to ten
 * seconds. dialogWith() and alertWithTitle() find shown dialogs through Robolectric's
 * ShadowDialog. The version rule of the maintenance check is tested without the activity, by
 * feeding a MaintenanceInfo to VersionCheckCallback with a view that only records whether the
 * upgrade dialog was asked for.
 */
package com.sc.retail.scmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;
import app.home.BackgroundHandler;
import app.home.background.VideoListCallback;
import app.home.background.VideoMediaManager;
import app.media.video.service.VideoDownloadService;
import app.network.pinning.CertificatePinner;
import app.util.ConfigUtils;
import com.google.gson.Gson;
import com.sc.retail.scmobile.base.BaseService;
import com.sc.retail.scmobile.video.service.model.VideoInfo;
import com.sc.retail.scmobile.home_background.MutedVideoView;
import com.sc.retail.scmobile.maintenance_checker.MaintenanceCheckerContract;
import com.scb.breezebanking.zm.R;
import e.a.a.a.maintenance.MaintenanceCheckerPresenter;
import e.a.a.a.maintenance.VersionCheckCallback;
import e.a.a.a.maintenance.model.LocalizedMessage;
import e.a.a.a.maintenance.model.MaintenanceInfo;
import e.a.a.a.time.TimeWindow;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import local.server.LocalServer;

/**
 * MainActivity's background media, maintenance check, exit prompt, device security, TLS pinning,
 * session timer and deep links, with the bank's servers served by the local stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityJobsTest {
  /**
   * Service name of the home background plugin.
   */
  private static final String HOME = "rdc-ui-cdv-home-background";
  private LocalServer server;

  @Before
  public void startServer() throws Exception {
    AppDriver.returningUser();
    // Off by default, so the first test sees only the bundled video and no mediaVideo folder. The
    // download test turns it on before starting the app.
    AppDriver.autoDownloadMedia(false);
    serve(new File("stubs/server"));
  }

  /** The bank's hosts are reached at the local server (HTTPS) through the app.server setting. */
  private void serve(File root) throws Exception {
    // Serves root over HTTPS with the key store in stubs/server.p12; app.server must be set before
    // AppDriver.start for the app to use it.
    server = new LocalServer(root, new File("stubs/server.p12"), "changeit");
    System.setProperty("app.server", server.url());
  }

  @After
  public void stop() {
    // Cleared first, so no later test runs against the address of a server that is being stopped.
    System.clearProperty("app.server");
    server.stop();
  }

  @Test
  public void homeBackgroundPlaysTheBundledVideoOfTheTimeOfDayAndFollowsThePlugin() throws Exception {
    AppDriver app = AppDriver.start();
    MutedVideoView video = (MutedVideoView) app.view("video_view");
    assertEquals(View.INVISIBLE, app.view("iv_homeBackground").getVisibility());
    assertEquals(View.VISIBLE, app.view("video_root_view").getVisibility());
    // Gives the video 600 ms to start playing.
    app.waitMs(600);
    assertTrue(video.isPlaying());
    assertEquals(View.VISIBLE, app.view("splashBackground").getVisibility());
    // The expected video depends on TimeWindow.isWithinWindow at the moment of the check: the day
    // video inside the window, the night video outside it.
    int raw = TimeWindow.isWithinWindow() ? R.raw.breeze_home_full_day_music_2022 : R.raw.breeze_home_full_night_music_2022;
    assertEquals("android.resource://" + app.activity.getPackageName() + "/" + raw, video.getVideoUri().toString());
    assertEquals("true", ok(app.exec(HOME, "isVideoEnabled", new JSONArray())));
    assertEquals("false", ok(app.exec(HOME, "isAutoDownloadMediaEnabled", new JSONArray())));
    assertFalse(new File(app.activity.getFilesDir(), "mediaVideo").exists());

    ok(app.exec(HOME, "requestPause", new JSONArray()));
    // A pause hides the video root as well as stopping playback; the 1200 ms wait covers both.
    app.waitMs(1200);
    assertFalse(video.isPlaying());
    assertEquals(View.INVISIBLE, app.view("video_root_view").getVisibility());
    ok(app.exec(HOME, "requestPlay", new JSONArray()));
    app.waitMs(100);
    assertTrue(video.isPlaying());
    assertEquals(View.VISIBLE, app.view("video_root_view").getVisibility());

    ok(app.exec(HOME, "removeOverlayImage", new JSONArray()));
    // The 700 ms wait lets the overlay's removal finish, leaving the logo and the splash
    // background invisible.
    app.waitMs(700);
    assertEquals(View.INVISIBLE, app.view("splashLogo").getVisibility());
    assertEquals(View.INVISIBLE, app.view("splashBackground").getVisibility());

    ok(app.exec(HOME, "setVideoEnabled", new JSONArray("[false]")));
    app.waitMs(100);
    assertEquals(View.VISIBLE, app.view("iv_homeBackground").getVisibility());
    assertEquals(View.INVISIBLE, app.view("video_root_view").getVisibility());
    assertFalse(video.isPlaying());
    ok(app.exec(HOME, "setFirstLaunchDone", new JSONArray()));
    // The flag lives in the activity's own preferences; 0 is private mode.
    assertFalse(app.activity.getPreferences(0).getBoolean("isFirstLaunch", true));
  }

  @Test
  public void preLoginMediaIsDownloadedBecomesTheDayVideoAndIsRemovedOnceOutOfDate() throws Exception {
    AppDriver.autoDownloadMedia(true);
    AppDriver app = AppDriver.start();
    Context context = app.activity;
    // Both the "day" entry reaching COMPLETED and the background manager holding a path are
    // required before the file is read.
    waitUntil(app, () -> context.getSharedPreferences("dynamicVideoContent", 0).getString("day", "").contains("COMPLETED")
        && app.main().backgroundManager.videoPath != null);
    File video = new File(app.main().backgroundManager.videoPath);
    assertEquals(new File(context.getFilesDir(), "mediaVideo/day/day.mp4"), video);
    assertEquals("day video bytes\n", new String(Files.readAllBytes(video.toPath())));
    assertTrue(new File(context.getFilesDir(), "mediaVideo/day/day_xhdpi_splash.png").isFile());

    assertEquals("true", ok(app.exec(HOME, "isAutoDownloadMediaEnabled", new JSONArray())));
    ok(app.exec(HOME, "setAutoDownloadMediaEnabled", new JSONArray("[false]")));
    assertFalse(context.getSharedPreferences("backGround", 0).getBoolean("isAutoDownloadMediaEnabled", true));

    // A second manager, tied to the running activity through BackgroundHandler, so video lists can
    // be fed in directly.
    VideoMediaManager manager = new VideoMediaManager(context);
    manager.handler = new BackgroundHandler(app.main(), manager);
    // a newer list valid from today replaces the video, and its images are fetched again
    String today = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
    // The stub list is rewritten: "01/01/2020" becomes today and "2024-01-01" becomes
    // "2024-02-01". The wait below therefore ends only once the changed entry has been stored and
    // downloaded again, splash image included.
    String newer = new String(Files.readAllBytes(new File("stubs/server/zm/data/mobile/pre-login-video/all.json").toPath()),
        StandardCharsets.UTF_8).replace("01/01/2020", today).replace("2024-01-01", "2024-02-01");
    new VideoListCallback(manager).onSuccess(Arrays.asList(new Gson().fromJson(newer, VideoInfo[].class)));
    waitUntil(app, () -> context.getSharedPreferences("dynamicVideoContent", 0).getString("day", "").contains("2024-02-01")
        && context.getSharedPreferences("dynamicVideoContent", 0).getString("day", "").contains("COMPLETED"));
    assertTrue(context.getSharedPreferences("dynamicVideoContent", 0).getString("day", "").contains("xhdpi_day_splash"));
    assertTrue(new File(context.getFilesDir(), "mediaVideo/day/day_xhdpi_splash.png").isFile());

    // A list whose only Day entry expired on 02/01/2020 removes both the downloaded file and the
    // stored "day" entry.
    new VideoListCallback(manager).onSuccess(Collections.singletonList(new Gson().fromJson(
        "{videoDisplayTime: 'Day', videoURL: 'day.mp4', validity: {from: '01/01/2020', to: '02/01/2020'}}", VideoInfo.class)));
    assertFalse(video.exists());
    assertFalse(context.getSharedPreferences("dynamicVideoContent", 0).contains("day"));
  }

  @Test
  public void aMediaFileTheServerLacksIsReportedAsAnError() {
    AppDriver app = AppDriver.start();
    // A one-element array lets the anonymous callback hand the error back to the test.
    Exception[] error = new Exception[1];
    new VideoDownloadService("https://media.bank.example/", new File(app.activity.getFilesDir(), "none.mp4").getPath())
        .execute(ConfigUtils.serverUrl("https://media.bank.example/zm/data/mobile/media/none.mp4"), new BaseService.Callback<Object>() {
          @Override public void onSuccess(Object path) {
          }
          @Override public void onError(Exception e) {
            error[0] = e;
          }
        });
    waitUntil(app, () -> error[0] != null);
    // The server has no such file, so the download fails with the message "HTTP 404".
    assertEquals("HTTP 404", error[0].getMessage());
  }

  @Test
  public void backOnceShowsTheHintAndTwiceWithinTwoSecondsTheExitPrompt() {
    AppDriver app = AppDriver.start();
    // The first back press shows the hint toast. After 2100 ms, more than two seconds, the next
    // press counts as a first press again and shows a second toast. A third press within two
    // seconds opens the exit prompt.
    back(app);
    assertEquals(app.activity.getString(R.string.back_button_toast), ShadowToast.getTextOfLatestToast());
    app.waitMs(2100);
    back(app);
    assertEquals(2, ShadowToast.shownToastCount());
    back(app);
    AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(app.activity.getString(R.string.exit_dialog_message), shadowOf(prompt).getMessage().toString());
    prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    app.idle();
    assertTrue(app.activity.isFinishing());
  }

  @Test
  public void maintenanceSettingsForceTheUpgradeAndAnswerThePlugin() throws Exception {
    AppDriver app = AppDriver.start();
    // Waits up to 20000 for the status that the served maintenance settings produce: offline, with
    // the message and end date shown below.
    JSONObject status = new JSONObject(ok(app.exec("maintenance-checker", "waitForMaintenanceStatus", new JSONArray(), 20000)));
    assertTrue(status.getBoolean("isOffline"));
    assertEquals("Mobile banking is under maintenance. Please try again later.", status.getString("message"));
    assertEquals("2099-12-31T23:59:59", status.getString("endDate"));
    assertEquals(status.toString(), ok(app.exec("maintenance-checker", "getMaintenanceStatus", new JSONArray())));

    // The upgrade dialog is recognised by its version_title view; the served settings require
    // version 2.0.0.
    Dialog upgrade = dialogWith(R.id.version_title);
    assertNotNull(upgrade);
    assertEquals("Please update the app to version 2.0.0 to continue.",
        ((TextView) upgrade.findViewById(R.id.version_message)).getText().toString());
  }

  @Test
  public void maintenanceStatusStaysEmptyWhenTheSettingsCannotBeRead() throws Exception {
    // The new root is the media folder, which holds no maintenance settings. The status call still
    // gives one OK answer, and no upgrade dialog appears.
    server.stop();
    serve(new File("stubs/server/zm/data/mobile/media"));
    AppDriver app = AppDriver.start();
    app.waitMs(1500);
    List<AppDriver.Result> results = app.exec("maintenance-checker", "getMaintenanceStatus", new JSONArray());
    assertEquals(1, results.size());
    assertEquals("OK", results.get(0).status);
    assertEquals(null, dialogWith(R.id.version_title));
  }

  @Test
  public void rootManagementAppOnTheDeviceBlocksTheAppWithAWarning() {
    PackageInfo supersu = new PackageInfo();
    supersu.packageName = "eu.chainfire.supersu";
    // Installs a package with this name into Robolectric's package manager. The root check then
    // warns with a message ending "(code: 5)", and the negative button finishes the activity.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(supersu);
    AppDriver app = AppDriver.start();
    AlertDialog warning = alertWithTitle(app, R.string.device_rooted_dialog_title);
    assertTrue(shadowOf(warning).getMessage().toString().endsWith("(code: 5)"));
    warning.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    app.idle();
    assertTrue(app.activity.isFinishing());
  }

  @Test
  public void serverCertificateOutsideThePinsShowsTheInsecureConnectionDialog() {
    AppDriver app = AppDriver.start();
    // The local server's certificate is not among the pins at start, so this dialog appears, and
    // its positive button finishes the activity.
    AlertDialog insecure = alertWithTitle(app, R.string.insecure_connection_dialog_title);
    insecure.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    app.idle();
    assertTrue(app.activity.isFinishing());
  }

  @Test
  public void sessionTimerCountsSecondsSinceStartAndDeepLinksReachSubscribers() throws Exception {
    AppDriver app = AppDriver.start();
    int seconds = Integer.parseInt(ok(app.exec("sessionTimer", "getLastActivityTimeInterval", new JSONArray())));
    // The app has only just started, so the interval is between 0 and 59 seconds.
    assertTrue(seconds >= 0 && seconds < 60);

    // A link with a route query and one extra; subscribe answers with both in one JSON object and
    // keeps its callback for later links.
    app.main().onNewIntent(new android.content.Intent(android.content.Intent.ACTION_VIEW,
        android.net.Uri.parse("https://m.bank.example/zm/scmob?route=login.login")).putExtra("payeeAccount", "123"));
    List<AppDriver.Result> link = app.exec("DeepLinks", "subscribe", new JSONArray(), 1000);
    JSONObject data = new JSONObject(link.get(0).message);
    assertEquals("login.login", data.getString("route"));
    assertEquals("123", data.getString("payeeAccount"));
    assertTrue(link.get(0).keepCallback);

    // Arguments are the result code, null, and the extras; the activity finishes with RESULT_OK
    // and the extra ref.
    app.exec("DeepLinks", "redirectToPartnerApp", new JSONArray("['RESULT_OK', null, {'ref': 'A1'}]"), 200);
    assertTrue(app.activity.isFinishing());
    assertEquals(android.app.Activity.RESULT_OK, shadowOf(app.activity).getResultCode());
    assertEquals("A1", shadowOf(app.activity).getResultIntent().getStringExtra("ref"));
  }

  @Test
  public void upgradeIsForcedOnlyWhenTheAllowedVersionIsNewerPartByPart() {
    // Versions are compared number by number, not as text. "2.10" beats "2.9" because 10 > 9, and
    // "2.1.0" beats "2.1". "2.1" vs "2.1.3", equal versions, and "1.9.9" vs "2.0" (1 < 2) force
    // nothing.
    assertTrue(upgradeForced("2.10", "2.9"));
    assertTrue(upgradeForced("2.1.0", "2.1"));
    assertFalse(upgradeForced("2.1", "2.1.3"));
    assertFalse(upgradeForced("1.0.0", "1.0.0"));
    assertFalse(upgradeForced("1.9.9", "2.0"));
    // without a message in the device's language or English the dialog keeps its own texts
    assertTrue(upgradeForced("2.0", "1.0", "de"));
  }

  @Test
  public void mainWebViewRefusesCertificateErrors() {
    AppDriver app = AppDriver.start();
    WebView web = (WebView) app.main().getMainCordovaView().getView();
    // Slot 0 records proceed and slot 1 records cancel; the client must cancel only.
    boolean[] answer = new boolean[2];
    SslErrorHandler handler = new SslErrorHandler() {
      @Override public void proceed() { answer[0] = true; }
      @Override public void cancel() { answer[1] = true; }
    };
    shadowOf(web).getWebViewClient().onReceivedSslError(web, handler,
        new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, "https://m.bank.example/"));
    assertFalse(answer[0]);
    assertTrue(answer[1]);
  }

  @Test
  public void pinsLoadFromTheServerAndAHostPinnedToOtherCertificatesIsRefusedAndReported() throws Exception {
    AppDriver app = AppDriver.start();
    alertWithTitle(app, R.string.insecure_connection_dialog_title);
    // Counts dialogs after the insecure-connection dialog, so only dialogs raised later are
    // measured.
    int shown = ShadowDialog.getShownDialogs().size();
    CertificatePinner.loadTrustedCertificates(); // done at the first start of this sandbox, maybe without the server
    URL url = new URL(server.url());
    // Opens a TLS socket to the local server with the default factory; the handshake completing
    // shows that factory accepts the served certificate.
    SSLSocket socket = (SSLSocket) HttpsURLConnection.getDefaultSSLSocketFactory().createSocket(url.getHost(), url.getPort());
    socket.startHandshake();
    assertTrue(CertificatePinner.strictVerifier.verify("127.0.0.1", socket.getSession()));
    X509Certificate served = (X509Certificate) socket.getSession().getPeerCertificates()[0];
    assertEquals(Collections.singleton(CertificatePinner.fingerprint(served)), CertificatePinner.pinnedHosts.get("127.0.0.1"));
    assertTrue(CertificatePinner.lenientVerifier.verify("127.0.0.1", socket.getSession()));
    assertEquals(shown, ShadowDialog.getShownDialogs().size());
    // The lenient verifier accepts a host whose pin matches without a dialog. It refuses a host
    // pinned to other certificates and shows one more dialog.
    assertFalse(CertificatePinner.lenientVerifier.verify("pinned.bank.example", socket.getSession()));
    socket.close();
    assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
  }

  private static boolean upgradeForced(String allowed, String current) {
    return upgradeForced(allowed, current, "en");
  }

  /**
   * The recording view sets shown[0] only when the upgrade dialog is requested. Messages are keyed
   * by language, and the presenter's locale is English.
   */
  private static boolean upgradeForced(String allowed, String current, String messageLanguage) {
    MaintenanceCheckerPresenter presenter = new MaintenanceCheckerPresenter(null, current, Locale.ENGLISH);
    boolean[] shown = new boolean[1];
    HashMap<String, LocalizedMessage> messages = new HashMap<>();
    messages.put(messageLanguage, new LocalizedMessage());
    presenter.view = new MaintenanceCheckerContract.View() {
      @Override public void showForceUpgradeDialog(String title, String message, String version, String url) {
        shown[0] = true;
      }
      @Override public void hideForceUpgradeDialog() {
      }
    };
    new VersionCheckCallback(presenter).onSuccess(
        new MaintenanceInfo("", "", allowed, "https://store.example/", messages));
    return shown[0];
  }

  /**
   * On failure, the assertion message contains the full result list.
   */
  private static String ok(List<AppDriver.Result> results) {
    assertEquals(results.toString(), 1, results.size());
    assertEquals(results.toString(), "OK", results.get(0).status);
    return results.get(0).message;
  }

  private static void back(AppDriver app) {
    // Only the key-up event is dispatched; that alone triggers the back handling checked above.
    app.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    app.idle();
  }

  /**
   * Polls up to 100 times at 100 ms, about ten seconds, then asserts the condition once more so
   * that a timeout fails.
   */
  private static void waitUntil(AppDriver app, BooleanSupplier condition) {
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      app.waitMs(100);
    }
    assertTrue(condition.getAsBoolean());
  }

  /**
   * Returns the first showing dialog that contains viewId, or null when none does.
   */
  private static Dialog dialogWith(int viewId) {
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
        return dialog;
      }
    }
    return null;
  }

  /**
   * Waits until a shown AlertDialog has this title. If several match, the last one in the shown
   * list is returned.
   */
  private static AlertDialog alertWithTitle(AppDriver app, int title) {
    String text = app.activity.getString(title);
    AlertDialog[] found = new AlertDialog[1];
    waitUntil(app, () -> {
      for (Dialog dialog : ShadowDialog.getShownDialogs()) {
        if (dialog instanceof AlertDialog && text.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
          found[0] = (AlertDialog) dialog;
        }
      }
      return found[0] != null;
    });
    return found[0];
  }
}

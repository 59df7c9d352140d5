/*
 * These tests drive the web and session plugins through the running app's PluginManager, using
 * AppDriver.exec. They read each answer back by its callback id, either from the returned list or
 * later through results. A LocalServer serves pages from stubs/server to the second web view, the
 * secure LanteRix browser and the Custom Tabs browser. Each test starts a returning user's app on
 * a fresh server and stops the server afterwards. Static state that the tests share, such as
 * SessionSubscribers.instance and AppSetup.session, is reset where a test changes it.
 */
package com.sc.retail.scmobile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Binder;
import android.os.Looper;
import android.webkit.WebView;
import androidx.browser.customtabs.CustomTabsService;
import app.home.core.common.session.AppSetup;
import app.session.subscribers.SessionSubscribers;
import com.sc.retail.scmobile.analytics.core.AdobeConfig;
import com.sc.retail.scmobile.cordova_plugins.safariviewcontroller.ChromeCustomTabPlugin;
import com.sc.retail.scmobile.cordova_plugins.webview.WebViewFragment;
import com.sc.retail.scmobile.lanterix.LanteRix;
import com.sc.retail.scmobile.lanterix.LanteRixDialog;
import com.scb.breezebanking.zm.R;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import local.server.LocalServer;
import org.apache.cordova.CallbackContext;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** Web and session plugins, each reached through the running app's PluginManager. */
@RunWith(RobolectricTestRunner.class)
public class WebAndSessionPluginsTest {
  /**
   * Serves the files under stubs/server; url() is the base that the test pages are built on.
   */
  private LocalServer server;
  private AppDriver app;

  @Before
  public void start() throws Exception {
    server = new LocalServer(new File("stubs/server"));
    // SessionSubscribers.instance is a static singleton that outlives each test. It is cleared
    // before start so that the check that close unregisters the dialog sees only this test's
    // subscribers.
    SessionSubscribers.instance.subscribers.clear();
    AppDriver.returningUser();
    app = AppDriver.start();
  }

  @After
  public void stop() {
    server.stop();
  }

  /**
   * Nested calls make nested arrays. For example, args(page, args("/done")) gives [page,
   * ["/done"]], the form that show takes.
   */
  private static JSONArray args(Object... values) {
    return new JSONArray(Arrays.asList(values));
  }

  /**
   * Returns the raw string of the first answer. This is null when the plugin answered without a
   * string, as getOTPToken does after an empty token is set.
   */
  private String value(String service, String action, Object... values) {
    return app.exec(service, action, args(values)).get(0).raw.getStrMessage();
  }

  @Test
  public void sessionValuesAreKeptForTheWebAppUntilReset() {
    app.exec("BSOISessionPlugin", "setUsername", args("alice"));
    app.exec("BSOISessionPlugin", "setOTPToken", args(""));
    app.exec("BSOISessionPlugin", "setIsValidateOTP", args(true));
    assertEquals("alice", value("BSOISessionPlugin", "getUsername"));
    // The empty token that was set comes back as null, not as "".
    assertNull(value("BSOISessionPlugin", "getOTPToken"));
    // The boolean is read from the JSON message as the text "true".
    assertEquals("true", app.exec("BSOISessionPlugin", "getIsValidateOTP", args()).get(0).message);

    // reset takes the username back to null and the validate flag back to false.
    app.exec("BSOISessionPlugin", "reset", args());
    assertNull(value("BSOISessionPlugin", "getUsername"));
    assertEquals("false", app.exec("BSOISessionPlugin", "getIsValidateOTP", args()).get(0).message);
  }

  @Test
  public void secondWebViewLoadsThePageAndEndsWithAnIgnoredUrl() throws Exception {
    String page = server.url() + "/page.html";
    // Subscribing first makes it the test's first exec, so the web view's end is answered under
    // WebViewPlugin1.
    app.exec("WebViewPlugin", "subscribeCallback", args(), 200);
    // The second argument lists paths that end the web view. A navigation to server/done?ref=7 is
    // overridden (true), its full URL goes to the subscriber, and the fragment is gone after the
    // next idle.
    List<AppDriver.Result> shown = app.exec("WebViewPlugin", "show", args(page, args("/done")));
    assertEquals("ok", new JSONObject(shown.get(0).message).getString("responseCode"));
    // Idling commits the fragment transaction; without it, findFragmentByTag would find nothing.
    app.idle();

    WebViewFragment fragment = (WebViewFragment) app.main().getSupportFragmentManager()
        .findFragmentByTag("WebViewFragment");
    WebView web = (WebView) fragment.getAppView().getView();
    assertEquals(page, shadowOf(web).getLastLoadedUrl());
    assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.url() + "/done?ref=7"));
    assertEquals(server.url() + "/done?ref=7", app.results("WebViewPlugin1").get(0).raw.getStrMessage());
    app.idle();
    assertNull(app.main().getSupportFragmentManager().findFragmentByTag("WebViewFragment"));
  }

  @Test
  public void spinnerShowsOnlyWhenAskedAndHideTakesDownTheWebViewsOfEveryShow() {
    String page = server.url() + "/page.html";
    // Dialogs from earlier in the test run stay in ShadowDialog's list, so the check compares
    // against this count rather than against zero.
    int dialogs = ShadowDialog.getShownDialogs().size();
    // The third argument false shows no spinner. The call below with true shows one.
    app.exec("WebViewPlugin", "show", args(page, args(), false));
    app.idle();
    assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    app.exec("WebViewPlugin", "show", args(page, args(), true));
    app.idle();
    Dialog spinner = ShadowDialog.getLatestDialog();
    assertTrue(spinner.isShowing());
    // A single hide closes the spinner and leaves no WebViewFragment, even though show was called
    // twice.
    app.exec("WebViewPlugin", "hide", args("closed"));
    app.idle();
    assertFalse(spinner.isShowing());
    assertNull(app.main().getSupportFragmentManager().findFragmentByTag("WebViewFragment"));
  }

  @Test
  public void secondWebViewLoadErrorEndsItWithMinusOne() {
    String page = server.url() + "/missing.html";
    app.exec("WebViewPlugin", "subscribeCallback", args(), 200);
    app.exec("WebViewPlugin", "show", args(page, args()));
    app.idle();
    WebView web = (WebView) ((WebViewFragment) app.main().getSupportFragmentManager()
        .findFragmentByTag("WebViewFragment")).getAppView().getView();
    // The error is raised by calling the client directly with -2. The subscriber gets ERROR with
    // "-1", whatever code was passed.
    shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup", page);
    AppDriver.Result ended = app.results("WebViewPlugin1").get(0);
    assertEquals("ERROR", ended.status);
    assertEquals("-1", ended.message);
  }

  @Test
  public void hideAnswersTheSubscriberAndExitAppFinishes() {
    app.exec("WebViewPlugin", "subscribeCallback", args(), 200);
    app.exec("WebViewPlugin", "hide", args("closed"));
    // The subscriber receives hide's own arguments as a JSON array.
    assertEquals("[\"closed\"]", app.results("WebViewPlugin1").get(0).message);
    // hideLoading answers OK even though no spinner was shown.
    assertEquals("OK", app.exec("WebViewPlugin", "hideLoading", args()).get(0).status);

    // subscribeCallback, hide, hideLoading and this call are the test's first four execs, so the
    // exit subscription is answered under WebViewPlugin4.
    app.exec("WebViewPlugin", "subscribeExitCallback", args(), 200);
    app.exec("WebViewPlugin", "exitApp", args(), 200);
    assertEquals("OK", app.results("WebViewPlugin4").get(0).status);
    assertTrue(app.activity.isFinishing());
  }

  @Test
  public void secureBrowserLoadsWithHeadersTakesNewTokensAndClosesWithResult() throws Exception {
    String page = server.url() + "/page.html";
    // The title and the headers go in the second argument. The headers are sent as extra HTTP
    // headers on the page load.
    JSONObject options = new JSONObject().put("title", "Statement")
        .put("headers", new JSONObject().put("X-Channel", "app"));
    app.exec("LanteRixPlugin", "openURL", args(page, options), 300);
    LanteRixDialog dialog = (LanteRixDialog) ShadowDialog.getLatestDialog();
    LanteRix web = dialog.findViewById(R.id.webView);
    assertEquals(page, shadowOf(web).getLastLoadedUrl());
    assertEquals("app", shadowOf(web).getLastAdditionalHttpHeaders().get("X-Channel"));

    JSONObject tokens = new JSONObject().put("accessToken", "a1").put("refreshToken", "r1");
    // updateSession answers OK. After an idle, the access token is the subscribers' tag and the
    // refresh token has been written into the open browser's sessionStorage by evaluated
    // JavaScript.
    assertEquals("OK", app.exec("SessionManagerPlugin", "updateSession", args(tokens)).get(0).status);
    app.idle();
    assertEquals("a1", SessionSubscribers.instance.tag);
    assertEquals("sessionStorage.setItem('refreshToken', \"r1\")", shadowOf(web).getLastEvaluatedJavascript());

    // close answers the openURL callback, LanteRixPlugin1, with an empty object, closes the dialog
    // and unregisters it as a session subscriber.
    app.exec("LanteRixPlugin", "close", args(), 300);
    assertEquals("{}", app.results("LanteRixPlugin1").get(0).message);
    assertFalse(dialog.isShowing());
    assertFalse(SessionSubscribers.instance.subscribers.contains(dialog));
  }

  @Test
  public void secureBrowserHandsBankAppLinksToDeepLinksAndCloses() throws Exception {
    // The DeepLinks subscription is exec 1 and openURL is exec 2, which is why the browser's
    // answer is read under LanteRixPlugin2.
    app.exec("DeepLinks", "subscribe", args(), 200);
    app.exec("LanteRixPlugin", "openURL", args(server.url() + "/page.html"), 300);
    LanteRixDialog dialog = (LanteRixDialog) ShadowDialog.getLatestDialog();
    LanteRix web = dialog.findViewById(R.id.webView);
    // A bank app link opened inside the secure browser is handed to DeepLinks, with its query
    // parameters as the link's fields. The browser then closes.
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
        "https://retail.bank.example/mobileapp/open?screen=pay&id=7");
    List<AppDriver.Result> links = app.results("DeepLinks1");
    // The last result is read, since the subscription may already hold earlier answers.
    JSONObject link = new JSONObject(links.get(links.size() - 1).message);
    assertEquals("pay", link.getString("screen"));
    assertEquals("7", link.getString("id"));
    assertEquals("{}", app.results("LanteRixPlugin2").get(0).message);
    assertFalse(dialog.isShowing());
  }

  @Test
  public void inAppBrowserBindsTheBrowsersCustomTabsServiceAndOpensLinksThere() throws Exception {
    // Fakes an installed browser: one activity that views http links, and a service that accepts
    // Custom Tabs connections. bindService hands back a Binder, so the plugin's helper has a
    // client after an idle.
    ComponentName browser = new ComponentName("com.browser", "com.browser.Main");
    ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    packages.addActivityIfNotPresent(browser);
    IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
    view.addCategory(Intent.CATEGORY_DEFAULT);
    view.addDataScheme("http");
    packages.addIntentFilterForActivity(browser, view);
    ComponentName tabs = new ComponentName("com.browser", "com.browser.Tabs");
    packages.addServiceIfNotPresent(tabs);
    packages.addIntentFilterForService(tabs, new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION));
    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(tabs, new Binder());

    ChromeCustomTabPlugin plugin = (ChromeCustomTabPlugin) app.main().getMainCordovaView().getPluginManager()
        .getPlugin("SafariViewController");
    app.idle();
    assertNotNull(plugin.helper.client);
    String page = server.url() + "/page.html";
    // The plugin is run directly with its own callback id, tab. Its answers are read under that
    // id, and it starts a VIEW intent for the page aimed at the browser's package.
    plugin.execute("show", args(new JSONObject().put("url", page).put("toolbarColor", "#0091ea")),
        new CallbackContext("tab", app.main().getMainCordovaView()));
    Intent tab = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, tab.getAction());
    assertEquals(Uri.parse(page), tab.getData());
    assertEquals("com.browser", tab.getPackage());
    assertEquals("opened", new JSONObject(app.results("tab").get(0).message).getString("event"));
  }

  @Test
  public void inAppBrowserDownloadsPdfsForThePreviewWhenAsked() throws Exception {
    // The expected bytes come from the same stub file that the server sends.
    byte[] pdf = Files.readAllBytes(new File("stubs/server/statement.pdf").toPath());
    File cached = new File(app.activity.getCacheDir(), "downloaded_pdf.pdf");
    // With the preview flag set, show downloads the PDF into the cache directory and starts no
    // browser activity.
    app.exec("BSOISessionPlugin", "setOpenPdfPreview", args(true));
    app.main().getMainCordovaView().getPluginManager().getPlugin("SafariViewController").execute("show",
        args(new JSONObject().put("url", server.url() + "/statement.pdf")),
        new CallbackContext("pdf", app.main().getMainCordovaView()));
    // The download runs off the test thread. Polling up to 50 times 100 ms gives it at most 5 s to
    // reach the full size.
    for (int i = 0; i < 50 && cached.length() < pdf.length; i++) {
      Thread.sleep(100);
    }
    assertArrayEquals(pdf, Files.readAllBytes(cached.toPath()));
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    // the preview (PdfRenderer) needs PDFium, which Robolectric lacks: its task is left unrun, and
    // the main looper is cleared after the test
    Thread.sleep(300);
    assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
    // The flag lives on the static AppSetup.session, so it is put back for later tests.
    AppSetup.session.isOpenPdfPreview = false;
  }

  @Test
  public void languageChoiceIsStoredForTheWebApp() {
    app.exec("LanguageSelectionPlugin", "setLanguageSelection", args("fr"));
    assertEquals("fr", value("LanguageSelectionPlugin", "getLanguageSelection"));
  }

  @Test
  public void registrationEcidCheckAnswersEmptyOnlyForTheStoredPair() {
    // The current ECID is set directly. checkNtbRegStatus answers "" for the stored pair and the
    // current ECID for any other ECID.
    AdobeConfig.ECID = "ECID-NOW";
    app.exec("OnboardingPlugin", "setEcidPair", args("ntbReg", "ECID-1"));
    assertEquals("", value("OnboardingPlugin", "checkNtbRegStatus", "ntbReg", "ECID-1"));
    assertEquals("ECID-NOW", value("OnboardingPlugin", "checkNtbRegStatus", "ntbReg", "ECID-2"));
  }

  @Test
  public void onboardingStatusTakesKnownCodesUntilTheUserBanksWithUs() {
    // The stored status is removed first, so the test starts from no status whatever earlier tests
    // saved.
    RuntimeEnvironment.getApplication().getSharedPreferences("SCMobile", 0).edit().remove("onboardingStatus").commit();
    app.exec("OnboardingPlugin", "setOnboardingStatus", args(11));
    assertEquals("11", app.exec("OnboardingPlugin", "getOnboardingStatus", args()).get(0).message);
    app.exec("OnboardingPlugin", "setOnboardingStatus", args(20));
    // Once 20 is stored, a later 11 is ignored and 20 stays. An unknown code such as 99 answers
    // ERROR.
    app.exec("OnboardingPlugin", "setOnboardingStatus", args(11));
    assertEquals("20", app.exec("OnboardingPlugin", "getOnboardingStatus", args()).get(0).message);
    AppDriver.Result wrong = app.exec("OnboardingPlugin", "setOnboardingStatus", args(99)).get(0);
    assertEquals("ERROR", wrong.status);
    assertEquals("Invalid Status Code", wrong.raw.getStrMessage());
  }
}

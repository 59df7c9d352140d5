/*
 * These tests check what a returning user's start does. A launch link and a payee extra reach the
 * web app once, through the DeepLinks plugin. The splash stores the screen density and hands the
 * application and visitor info to AdobeConfig. The main activity takes the saved language and
 * country. The session-extension event goes to the web app only after the user acts. Each test
 * marks the user as returning before AppDriver.start, because the start reads that state.
 */
package com.sc.retail.scmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import com.adobe.marketing.mobile.Identity;
import com.sc.retail.scmobile.analytics.core.AdobeConfig;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

  @Test
  public void launchLinkAndPayeeReachTheWebAppOnceThroughDeepLinks() throws Exception {
    // The empty feature parameter shows that an empty query value comes through as "" and is not
    // dropped. The payee travels as an intent extra, apart from the URI.
    Intent launch = AppDriver.launcher()
        .setData(Uri.parse("https://m.bank.example/zm/scmob?route=login.login&feature="))
        .putExtra("payeeAccount", "0123456789");
    AppDriver.returningUser();
    AppDriver app = AppDriver.start(launch);

    assertEquals("0123456789", app.main().payeeAccount);
    // The link's data is taken off the activity's intent once it has been read.
    assertNull(app.activity.getIntent().getData());
    // The single answer keeps its callback, so the subscription stays open. Its JSON holds the
    // query parameters, the scheme, the whole URL for analytics and the payee.
    List<AppDriver.Result> sent = app.exec("DeepLinks", "subscribe", new JSONArray(), 300);
    assertEquals(1, sent.size());
    assertTrue(sent.get(0).keepCallback);
    JSONObject link = new JSONObject(sent.get(0).message);
    assertEquals("login.login", link.getString("route"));
    assertEquals("", link.getString("feature"));
    assertEquals("https", link.getString("urlScheme"));
    assertEquals("https://m.bank.example/zm/scmob?route=login.login&feature=", link.getString("URLForAnalytics"));
    assertEquals("0123456789", link.getString("payeeAccount"));
    // A second subscribe gets nothing, so the launch link is delivered only once.
    assertTrue(app.exec("DeepLinks", "subscribe", new JSONArray(), 300).isEmpty());
  }

  @Test
  public void splashStoresTheDensityBucketAndLaunchesOnTheVisitorInfo() {
    Context context = RuntimeEnvironment.getApplication();
    AppDriver.returningUser();
    AppDriver.start();

    // mdpi is the density of Robolectric's default device, so this test is tied to the default
    // qualifiers.
    assertEquals("mdpi", context.getSharedPreferences("dynamicVideoContent", Context.MODE_PRIVATE)
        .getString("densityDpiType", null));
    assertEquals(context, AdobeConfig.application);
    assertEquals(Identity.urlVariables, AdobeConfig.stringWithAdobeVisitorInfo);
    // The visitor info is added after a "?", because the sample URL has no query of its own.
    assertEquals("https://m.bank.example/a?" + Identity.urlVariables,
        AdobeConfig.appendVisitorInfoForURL("https://m.bank.example/a"));
  }

  @Test
  public void mainActivityTakesTheSavedLanguageAndCountry() {
    // commit writes synchronously, so both values are saved before the main activity reads them at
    // start.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putString("Locale.Helper.Selected.Language", "fr")
        .putString("Locale.Helper.Selected.Country", "CI").commit();
    AppDriver.returningUser();
    AppDriver app = AppDriver.start();

    assertEquals(new Locale("fr", "CI"), app.activity.getResources().getConfiguration().getLocales().get(0));
  }

  @Test
  public void theWebAppIsToldToExtendTheSessionOnlyAfterTheUserActs() {
    AppDriver.returningUser();
    AppDriver app = AppDriver.start();

    // Idling 61 s of looper time runs any timer due by then. Without user interaction, no
    // extendSession script has been sent.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    assertEquals(0, extendSessionEvents(app));
    // After one interaction, the next 61 s send the event exactly once.
    app.main().onUserInteraction();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    assertEquals(1, extendSessionEvents(app));
  }

  /**
   * Counts the scripts sent to the web view that dispatch extendSession. A script that dispatches
   * it twice still counts once.
   */
  private static int extendSessionEvents(AppDriver app) {
    int n = 0;
    for (String script : app.scripts()) {
      n += script.contains("new Event('extendSession')") ? 1 : 0;
    }
    return n;
  }
}

/*
 * Checks the analytics, attribution, push-registration and device-profiling plugins through
 * AppDriver, against a LocalServer the app is pointed at through the app.server property. Each
 * test starts the server and the app with a known Android ID, an onboarded user and media
 * auto-download off; after it, the property is cleared and the server stopped. Some tests read
 * static fields of the SDK classes to see what was logged, registered or configured. A few start
 * the app again to check what a new start does.
 */
package com.sc.retail.scmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.target.mobile.NaradaClientService;
import com.appsflyer.adobeextension.AppsFlyerAdobeExtension;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;
import com.sc.retail.scmobile.firebase.FirebasePerformancePlugin;
import com.sc.retail.scmobile.analytics.AdobeAnalyticsAdapter;
import com.sc.retail.scmobile.analytics.core.AdobeConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import local.server.LocalServer;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Analytics events, attribution, push registration and device profiling. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsJobsTest {
  /**
   * Replaced where a test starts the app again under other settings, so later steps act on the
   * newest one.
   */
  private AppDriver app;

  private LocalServer server;

  @Before
  public void start() throws Exception {
    server = new LocalServer(new File("stubs/server"), new File("stubs/server.p12"), "changeit");
    // Must be set before start, as the app reads the server address from it.
    System.setProperty("app.server", server.url());
    // A fixed Android ID, which the push registration sends as device-id.
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
    AppDriver.returningUser();
    // Off, so no download started by one test runs into the next.
    AppDriver.autoDownloadMedia(false);
    app = AppDriver.start();
  }

  @After
  public void stop() {
    // Undoes start's setup so the next test sets its own server.
    System.clearProperty("app.server");
    server.stop();
  }

  /**
   * Wraps the arguments as a JSON array, with objects staying objects and strings staying strings,
   * and returns the last result sent, which is the final one when it came within exec's 5 s.
   */
  private AppDriver.Result exec(String service, String action, Object... args) {
    List<AppDriver.Result> results = app.exec(service, action, new JSONArray(Arrays.asList(args)));
    return results.get(results.size() - 1);
  }

  @Test
  public void firebaseAndAppsFlyerEvents() throws Exception {
    AppDriver.Result logged = exec("FirebaseAnalytics", "logEvent", "login", new JSONObject("{\"method\":\"pin\",\"step\":2}"));
    assertEquals("OK", logged.status);
    // The FirebaseAnalytics class keeps each logged event as a name and bundle pair; the last one
    // is this call's.
    android.util.Pair<String, android.os.Bundle> event = FirebaseAnalytics.events.get(FirebaseAnalytics.events.size() - 1);
    assertEquals("login", event.first);
    assertEquals("pin", event.second.getString("method"));
    // The numeric param step comes back as the double 2.0.
    assertEquals(2.0, event.second.getDouble("step"), 0);

    AppDriver.Result attribution = exec("AppsFlyerCordovaPlugin", "logEvent", "af_login", "{\"channel\":\"app\"}");
    // The message is the JSON text of the string success, so it keeps its quotes.
    assertEquals("\"success\"", attribution.message);
  }

  @Test
  public void scanStepsAreTimedOnOnePerformanceTrace() throws Exception {
    // stop with no trace started answers ERROR.
    assertEquals("ERROR", exec("FirebasePerformance", "stop").status);
    assertEquals("OK", exec("FirebasePerformance", "start", "DaonDocument", new JSONObject("{\"documentId\":\"T0098\"}")).status);
    // Increments of 1.25 and 0.5 sum to 1.75, kept as 1750 on the long metric, so each value is
    // scaled by 1000.
    exec("FirebasePerformance", "incrementCounter", "scan1", 1.25);
    exec("FirebasePerformance", "incrementCounter", "scan1", 0.5);
    Trace trace = ((FirebasePerformancePlugin) app.main().getMainCordovaView().getPluginManager().getPlugin("FirebasePerformance")).trace;
    assertEquals("T0098", trace.getAttribute("documentId"));
    assertEquals(1750, trace.getLongMetric("scan1"));
    assertEquals("OK", exec("FirebasePerformance", "stop").status);
    // After stop, incrementing answers ERROR as there is no trace.
    assertEquals("ERROR", exec("FirebasePerformance", "incrementCounter", "review", 1).status);
  }

  @Test
  public void attributionOpensMainActivityWithTheDeepLink() {
    // The extension registered itself while the app started.
    assertTrue(AppsFlyerAdobeExtension.registered);
    Map<String, String> data = new LinkedHashMap<>();
    data.put("callback_type", "onAppOpenAttribution");
    data.put("deep_link_value", "deep-link.onboarding");
    data.put("host", "app.onelink.me");
    data.put("deep_link_sub1", "promo");
    // Fires the attribution callback with app-open attribution data.
    AppsFlyerAdobeExtension.callbacksListener.onCallbackReceived(data);

    // The listener starts MainActivity again from the app context, carrying the deep link.
    Intent started = shadowOf((Activity) MainActivity.APP_CONTEXT).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    // In the link, deep_link_value becomes route and deep_link_sub1 becomes name, callback_type is
    // kept and host is left out.
    assertEquals("https://app.bank.example?callback_type=onAppOpenAttribution&route=deep-link.onboarding&name=promo",
        started.getDataString());
  }

  @Test
  public void startRegistersTheDeviceTokenOncePerEcid() throws Exception {
    // Polls up to 100 times at 50 ms, 5 s in all, until the ECID is stored in the default
    // preferences.
    for (int i = 0; i < 100 && !PreferenceManager.getDefaultSharedPreferences(app.activity).contains(AdobeConfig.ECID); i++) {
      app.waitMs(50);
    }
    // checkNtbRegStatus answers with the ECID, the same on a second call.
    String ecid = exec("OnboardingPlugin", "checkNtbRegStatus", "ntb", "none").message;
    assertEquals(ecid, exec("OnboardingPlugin", "checkNtbRegStatus", "ntb", "none").message);
    assertTrue(ecid, ecid.matches("\"[0-9]{38}\""));
    // A second start with the same stored ECID must not post the token again.
    AppDriver.start();
    app.waitMs(300);
    // One post in all across both starts.
    assertEquals(1, server.posted.size());
    // Each posted entry has text before its first space and the JSON body after it; the attributes
    // sit under data.
    JSONObject sent = new JSONObject(server.posted.get(0).split(" ", 2)[1]).getJSONObject("data").getJSONObject("attributes");
    // The ECID comes back quoted and the analytics-id bare, hence the added quotes.
    assertEquals(ecid, "\"" + sent.getString("analytics-id") + "\"");
    assertEquals("a1b2c3d4", sent.getString("device-id"));
    assertFalse(sent.getString("device-token").isEmpty());
  }

  /** A new process registers the SDK: Identity hears the configuration, Target lets the authoring service start. */
  @Test
  public void sdkStartUpConfiguresIdentityAndStartsTheAuthoringService() {
    // Both properties are read as the app starts, so they are set before it and cleared in
    // finally, whatever start does.
    System.setProperty("adobe.configuration", "{\"experienceCloud.org\":\"ORG2@AdobeOrg\"}");
    System.setProperty("target.authoring", "true");
    // Reset so the SDK registration runs again in this start.
    AdobeConfig.hasRegistered = false;
    try {
      app = AppDriver.start();
    } finally {
      System.clearProperty("adobe.configuration");
      System.clearProperty("target.authoring");
    }
    // The org id set in the property is the one Identity holds after start.
    assertEquals("ORG2@AdobeOrg", Identity.a.extension.w.orgId);
    // The first service started is the authoring service, running in the foreground.
    NaradaClientService service = (NaradaClientService) app.services.get(0);
    assertEquals("Adobe Target Authoring",
        shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
  }

  /** Without the Adobe config class no visitor info comes, and the splash goes on at once. */
  @Test
  public void splashGoesOnWithoutTheAnalyticsConfigClass() {
    Class<?> config = AdobeAnalyticsAdapter.adobeConfigClass;
    // Cleared so the adapter finds no config class; restored in finally so later tests keep it.
    AdobeAnalyticsAdapter.adobeConfigClass = null;
    try {
      app = AppDriver.start();
    } finally {
      AdobeAnalyticsAdapter.adobeConfigClass = config;
    }
    // The main activity was reached, so the splash did not wait for visitor info.
    assertTrue(app.main() != null);
  }

  /** The top-level activity's pause and resume start and pause the analytics lifecycle session. */
  @Test
  public void backgroundPausesAndResumesTheLifecycleSession() {
    List<Event> events = MobileCore.a_5.b.events;
    // Only the events logged while in the background are compared.
    int before = events.size();
    // Pauses and stops the activity, lets 10 ms pass, then restarts and resumes it.
    app.background(10);
    List<String> names = new ArrayList<>();
    events.subList(before, events.size()).forEach(e -> names.add(e.name));
    assertEquals(Arrays.asList("LifecyclePause", "LifecycleResume"), names);
  }

  @Test
  public void deviceProfiling() throws Exception {
    // Configuring with the text "null" for org and host still answers the configured message.
    assertEquals("\"TrustDefender SDK is configured\"", exec("TmxSDK", "config", "null", "null").message);
    // With the org left as "null", profiling fails with TMX_InvalidOrgID.
    AppDriver.Result noOrg = exec("TmxSDK", "profile", "s-0", new JSONArray());
    assertEquals("ERROR", noOrg.status);
    assertEquals("\"TMX_InvalidOrgID\"", noOrg.message);

    exec("TmxSDK", "config", "org-1", "h.local");
    // With an org set, profile echoes the session id and reports TMX_OK.
    AppDriver.Result profiled = exec("TmxSDK", "profile", "s-1", new JSONArray("[\"a\",\"b\"]"));
    JSONObject result = new JSONObject(profiled.message);
    assertEquals("s-1", result.getString("session_id"));
    assertEquals("TMX_OK", result.getString("profile_status"));

    AppDriver.Result fast = exec("TmxSDK", "fastProfile");
    assertEquals("OK", fast.status);
    // fastProfile answers with 32 lowercase hex characters, quoted.
    assertTrue(fast.message, fast.message.matches("\"[0-9a-f]{32}\""));
  }
}

package com.sc.retail.scmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.adobe.marketing.mobile.Identity;
import com.appsflyer.adobeextension.AppsFlyerAdobeExtension;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.perf.metrics.Trace;
import com.sc.retail.scmobile.firebase.FirebasePerformancePlugin;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import local.server.LocalServer;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J107, J129–J134, J74–J75: analytics events, attribution, push registration and device profiling. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsJobsTest {
  private AppDriver app;

  @Before
  public void start() {
    AppDriver.returningUser();
    app = AppDriver.start();
  }

  private AppDriver.Result exec(String service, String action, Object... args) {
    List<AppDriver.Result> results = app.exec(service, action, new JSONArray(Arrays.asList(args)));
    return results.get(results.size() - 1);
  }

  @Test
  public void firebaseAndAppsFlyerEvents() throws Exception {
    AppDriver.Result logged = exec("FirebaseAnalytics", "logEvent", "login", new JSONObject("{\"method\":\"pin\",\"step\":2}"));
    assertEquals("OK", logged.status);
    android.util.Pair<String, android.os.Bundle> event = FirebaseAnalytics.events.get(FirebaseAnalytics.events.size() - 1);
    assertEquals("login", event.first);
    assertEquals("pin", event.second.getString("method"));
    assertEquals(2.0, event.second.getDouble("step"), 0);

    AppDriver.Result attribution = exec("AppsFlyerCordovaPlugin", "logEvent", "af_login", "{\"channel\":\"app\"}");
    assertEquals("\"success\"", attribution.message);
  }

  @Test
  public void scanStepsAreTimedOnOnePerformanceTrace() throws Exception {
    assertEquals("ERROR", exec("FirebasePerformance", "stop").status);
    assertEquals("OK", exec("FirebasePerformance", "start", "DaonDocument", new JSONObject("{\"documentId\":\"T0098\"}")).status);
    exec("FirebasePerformance", "incrementCounter", "scan1", 1.25);
    exec("FirebasePerformance", "incrementCounter", "scan1", 0.5);
    Trace trace = ((FirebasePerformancePlugin) app.main().getMainCordovaView().getPluginManager().getPlugin("FirebasePerformance")).trace;
    assertEquals("T0098", trace.getAttribute("documentId"));
    assertEquals(1750, trace.getLongMetric("scan1"));
    assertEquals("OK", exec("FirebasePerformance", "stop").status);
    assertEquals("ERROR", exec("FirebasePerformance", "incrementCounter", "review", 1).status);
  }

  @Test
  public void attributionOpensMainActivityWithTheDeepLink() {
    assertTrue(AppsFlyerAdobeExtension.registered);
    Map<String, String> data = new LinkedHashMap<>();
    data.put("callback_type", "onAppOpenAttribution");
    data.put("deep_link_value", "deep-link.onboarding");
    data.put("host", "app.onelink.me");
    data.put("deep_link_sub1", "promo");
    AppsFlyerAdobeExtension.callbacksListener.onCallbackReceived(data);

    Intent started = shadowOf((Activity) MainActivity.APP_CONTEXT).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("https://app.bank.example?callback_type=onAppOpenAttribution&route=deep-link.onboarding&name=promo",
        started.getDataString());
  }

  @Test
  public void pushRegistrationReachesTheApiAndStoresItsSuccessPerEcid() throws Exception {
    LocalServer server = new LocalServer(new File("stubs/server"), new File("stubs/server.p12"), "changeit");
    System.setProperty("app.server", server.url());
    try {
      FirebaseInstanceId.token = "fcm-token";
      Settings.Secure.putString(app.activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
      assertNotNull(Identity.ecidCallback);
      Identity.ecidCallback.call("ecid-1");
      for (int i = 0; i < 100 && !PreferenceManager.getDefaultSharedPreferences(app.activity).contains("ecid-1"); i++) {
        app.waitMs(50);
      }
      assertEquals("a1b2c3d4", PreferenceManager.getDefaultSharedPreferences(app.activity).getString("ecid-1", "-1"));
    } finally {
      System.clearProperty("app.server");
      server.stop();
    }
  }

  @Test
  public void deviceProfiling() throws Exception {
    assertEquals("\"TrustDefender SDK is configured\"", exec("TmxSDK", "config", "null", "null").message);
    AppDriver.Result noOrg = exec("TmxSDK", "profile", "s-0", new JSONArray());
    assertEquals("ERROR", noOrg.status);
    assertEquals("\"TMX_InvalidOrgID\"", noOrg.message);

    exec("TmxSDK", "config", "org-1", "h.local");
    AppDriver.Result profiled = exec("TmxSDK", "profile", "s-1", new JSONArray("[\"a\",\"b\"]"));
    JSONObject result = new JSONObject(profiled.message);
    assertEquals("s-1", result.getString("session_id"));
    assertEquals("TMX_OK", result.getString("profile_status"));

    AppDriver.Result fast = exec("TmxSDK", "fastProfile");
    assertEquals("OK", fast.status);
    assertTrue(fast.message, fast.message.matches("\"[0-9a-f]{32}\""));
  }
}

/*
 * Launches the app through AppDriver under Robolectric, then checks that MainActivity's Cordova
 * web view loaded the start page and that one plugin call returns a single OK result.
 */
package com.sc.retail.scmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import java.util.List;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  @Test
  public void launcherStartsMainActivityWhoseCordovaViewLoadsTheStartPageAndAnswersPlugins() {
    AppDriver.returningUser();
    AppDriver app = AppDriver.start();

    assertTrue(app.activity instanceof MainActivity);
    WebView web = (WebView) app.main().getMainCordovaView().getView();
    // The loaded URL doubles as the failure message, so a mismatch shows what was actually loaded.
    assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("/www/index.html"));
    List<AppDriver.Result> results = app.exec("WebViewPlugin", "hideLoading", new JSONArray());
    // Exactly one result is expected, so the plugin answers the call once.
    assertEquals(1, results.size());
    assertEquals("OK", results.get(0).status);
    assertEquals("{\"responseCode\":\"ok\"}", results.get(0).message);
  }
}

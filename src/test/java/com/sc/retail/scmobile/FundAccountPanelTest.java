/*
 * Runs the fund-account plugin against configuration files under stubs/server, served by a
 * LocalServer. Each test points the fundaccount.config.url property at one file before the app
 * starts. showInfo() sends a campaign code and polls for the plugin's first answer. The tests
 * check the panel's content, the tracked page state, the script sent by a button, hiding the
 * panel, and the error answers for a file that is no fund-account configuration and for a failing
 * one. stop() shuts the server and clears the property, so no later test sees the old address.
 */
package com.sc.retail.scmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.Button;

import com.adobe.marketing.mobile.MobileCore;
import com.sc.retail.scmobile.fund_account.plugins.FundAccountPlugin;
import java.io.File;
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

/** The fund-account panel, its configuration served by the local server. */
@RunWith(RobolectricTestRunner.class)
public class FundAccountPanelTest {
  private LocalServer server;

  @Before
  public void startServer() throws Exception {
    server = new LocalServer(new File("stubs/server"));
    AppDriver.returningUser();
  }

  @After
  public void stop() {
    server.stop();
    // Without this, a test that starts the app without setting the property would still reach this
    // test's file.
    System.clearProperty("fundaccount.config.url");
  }

  private static AppDriver.Result showInfo(AppDriver app) throws Exception {
    JSONObject campaign = new JSONObject().put("intcid", "promo-7");
    // Polls up to 50 times at 100 ms, about five seconds, for the answer under
    // "FundAccountPlugin1", the first call to this plugin in a fresh app. If nothing arrives,
    // get(0) fails the test.
    app.exec("FundAccountPlugin", "showInfo", new JSONArray().put(campaign), 100);
    List<AppDriver.Result> sent = app.results("FundAccountPlugin1");
    for (int i = 0; i < 50 && sent.isEmpty(); i++) {
      app.waitMs(100);
      sent = app.results("FundAccountPlugin1");
    }
    return sent.get(0);
  }

  @Test
  public void panelShowsTheConfiguredAccountAndHides() throws Exception {
    // Set before AppDriver.start, as in every test here.
    System.setProperty("fundaccount.config.url", server.url() + "/configuration/fund-account/zm.json");
    AppDriver app = AppDriver.start();
    assertEquals("OK", showInfo(app).status);
    app.waitMs(100);

    FundAccountPlugin plugin = (FundAccountPlugin) app.main().getMainCordovaView().getPluginManager()
        .getPlugin("FundAccountPlugin");
    // The last recorded state call; its second element is the context data map, which carries the
    // campaign code sent in showInfo().
    Object[] pageView = MobileCore.states.get(MobileCore.states.size() - 1);
    assertEquals("promo-7", ((Map<?, ?>) pageView[1]).get("app.campaign.internal.trackingCode"));
    assertEquals("Fund your account", plugin.controller.getCloseLabel().getText().toString());
    // header, two sections, footer
    assertEquals(4, plugin.controller.getListView().getExpandableListAdapter().getGroupCount());
    app.click("fundAccountSectionLabel#2"); // the second section's row opens it
    app.waitMs(100);
    assertEquals("Find an ATM or branch", ((Button) app.view("fundAccountOtherAtmBranchButton")).getText().toString());
    app.click("fundAccountOtherAtmBranchButton");
    WebView main = (WebView) app.main().getMainCordovaView().getView();
    String script = shadowOf(main).getLastEvaluatedJavascript();
    // The button makes the main web view evaluate a SafariViewController.show call; the slash in
    // the URL appears escaped as "\/".
    assertTrue(script, script.startsWith("SafariViewController.show({ url: \"\\/atm.html\""));

    assertEquals("OK", app.exec("FundAccountPlugin", "hideInfo", new JSONArray()).get(0).status);
    app.idle();
    // hideInfo answers OK, and once the looper has run the controller holds no content view.
    assertNull(plugin.controller.contentView);
  }

  @Test
  public void configurationThatIsNoFundAccountIsReportedAsAnError() throws Exception {
    System.setProperty("fundaccount.config.url", server.url() + "/page.html");
    AppDriver.Result sent = showInfo(AppDriver.start());
    assertEquals("ERROR", sent.status);
    // getStrMessage gives the message without the quotes the other assertions compare against.
    assertEquals("Unknown Error", sent.raw.getStrMessage());
  }

  @Test
  public void configurationErrorIsReportedAndThePanelRemoved() throws Exception {
    System.setProperty("fundaccount.config.url", server.url() + "/configuration/fund-account/none.json");
    AppDriver app = AppDriver.start();
    AppDriver.Result sent = showInfo(app);
    assertEquals("ERROR", sent.status);
    assertEquals("Unknown Error", sent.raw.getStrMessage());
    app.idle();
    FundAccountPlugin plugin = (FundAccountPlugin) app.main().getMainCordovaView().getPluginManager()
        .getPlugin("FundAccountPlugin");
    // An unreadable configuration both answers the call with an error and leaves no panel on
    // screen.
    assertNull(plugin.controller.contentView);
  }
}

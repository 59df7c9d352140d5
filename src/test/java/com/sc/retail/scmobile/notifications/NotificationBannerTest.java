/*
 * Drives the in-app banner through the SCBNotifications bridge and checks both the dialog
 * Robolectric shows and the events sent back on each show call's callback. Each test opens a
 * banner with show, which checks the first event and keeps the callback id. The test then acts on
 * the dialog or the bridge, and lastAction reads the closing event from that id's results. A local
 * server serves the banner image from stubs/server.
 */
package com.sc.retail.scmobile.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.sc.retail.scmobile.AppDriver;
import java.io.File;
import java.util.List;
import local.server.LocalServer;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The in-app banner and the events it sends back on the show call's callback. */
@RunWith(RobolectricTestRunner.class)
public class NotificationBannerTest {
  private AppDriver app;
  /**
   * Serves the files under stubs/server; show builds image URLs from its url(), and stop shuts it
   * down after each test.
   */
  private LocalServer images;

  @Before
  public void start() throws Exception {
    images = new LocalServer(new File("stubs/server"));
    // Called before AppDriver.start so the app starts in the returning-user state.
    AppDriver.returningUser();
    app = AppDriver.start();
  }

  @After
  public void stop() {
    images.stop();
  }

  private String show(String imageUrl, long waitMs) {
    // Arguments in order: title, content, image URL, alternate text, positive and negative labels,
    // the wait in milliseconds and two false flags.
    JSONArray args = new JSONArray().put("Title").put("Your card is ready").put(imageUrl).put("A card")
        .put("Open").put("Later").put(waitMs).put(false).put(false);
    List<AppDriver.Result> shown = app.exec("SCBNotifications", "showNotificationDialog", args, 300);
    // The first result on a new callback is always the notificationShown event.
    assertEquals("{\"action\":\"notificationShown\"}", shown.get(0).message);
    // The callback stays open so that later button, touch or dismiss events can arrive on the same
    // id.
    assertTrue(shown.get(0).keepCallback);
    return shown.get(0).callbackId;
  }

  /**
   * Finds a view by its resource name, looked up in the dialog's own package.
   */
  private static View view(Dialog dialog, String name) {
    return dialog.findViewById(dialog.getContext().getResources()
        .getIdentifier(name, "id", dialog.getContext().getPackageName()));
  }

  private String lastAction(String callbackId) throws Exception {
    List<AppDriver.Result> results = app.results(callbackId);
    AppDriver.Result last = results.get(results.size() - 1);
    // A closing event ends the callback, so only the last result is checked.
    assertFalse(last.keepCallback);
    return new JSONObject(last.message).getString("action");
  }

  @Test
  public void showsTheBannerWithTheImageAndReportsTheButtons() throws Exception {
    String first = show(images.url() + "/notifications/banner.png", -1);
    Dialog banner = ShadowDialog.getLatestDialog();
    assertEquals("Your card is ready", ((TextView) view(banner, "notification_content")).getText().toString());
    assertNotNull(((ImageView) view(banner, "notification_image")).getDrawable());
    // With an image loaded, the alternate text is hidden.
    assertEquals(View.GONE, view(banner, "notification_alternateText").getVisibility());
    app.click("positive_button");
    assertEquals("notificationPositiveClicked", lastAction(first));
    assertFalse(banner.isShowing());

    String second = show("", -1);
    banner = ShadowDialog.getLatestDialog();
    // An empty image URL shows the alternate text instead.
    assertEquals("A card", ((TextView) view(banner, "notification_alternateText")).getText().toString());
    String third = show("", -1);
    // A new banner replaces the open one, and the replaced banner's callback ends with
    // notificationDismissedForNew.
    assertEquals("notificationDismissedForNew", lastAction(second));
    app.click("notification_title"); // the banner's body, as a finger taps it
    assertEquals("notificationTouched", lastAction(third));
  }

  @Test
  public void dismissCancelAndTheTimerCloseTheBanner() throws Exception {
    String shown = show("", -1);
    Dialog banner = ShadowDialog.getLatestDialog();
    assertEquals("OK", app.exec("SCBNotifications", "dismissNotificationDialog", new JSONArray()).get(0).status);
    assertEquals("notificationDismissed", lastAction(shown));
    assertFalse(banner.isShowing());

    shown = show("", -1);
    ShadowDialog.getLatestDialog().cancel();
    // The cancel's event is checked only after the app goes idle.
    app.idle();
    assertEquals("notificationDismissed", lastAction(shown));

    shown = show("", 1000);
    banner = ShadowDialog.getLatestDialog();
    app.waitMs(1200);
    assertFalse(banner.isShowing());
    // With a 1000 ms wait and 1200 ms elapsed, the timer closes the banner, and the only result is
    // the notificationShown event.
    assertEquals(1, app.results(shown).size()); // cleared without an event
  }
}

/*
 * Exercises the plugin's stored notifications through bridge calls made as the web view makes
 * them. Each test starts a fresh app and adds complete records with add. It then reads them back
 * as a space-separated id list, or as single records or counts, and checks them. Order follows the
 * timeStamp field, not the order of insertion, so each record is given its own stamp.
 */
package com.sc.retail.scmobile.notifications;

import static org.junit.Assert.assertEquals;

import com.sc.retail.scmobile.AppDriver;
import java.util.Arrays;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stored notifications, through the plugin's service on the JS bridge's thread. */
@RunWith(RobolectricTestRunner.class)
public class NotificationStoreTest {
  private AppDriver app;

  @Before
  public void start() {
    // The database is a static singleton, so it is cleared here; otherwise the next app would
    // reuse the rows of an earlier test.
    NotificationsDatabase.instance = null; // the singleton of an earlier test's app
    AppDriver.returningUser();
    app = AppDriver.start();
  }

  /** On the bridge's thread, as the web view calls it (Room refuses the main thread). */
  private AppDriver.Result exec(String action, Object... args) {
    // Varargs become the JSON argument array, and only the first result is read.
    return app.exec("SCBNotifications", action, new JSONArray(Arrays.asList(args))).get(0);
  }

  /**
   * A record with every field set; removing one makes it incomplete, as the first test does.
   */
  private static JSONObject notification(String id, String status, String timeStamp) throws Exception {
    return new JSONObject().put("notif_id", id).put("status", status).put("timeStamp", timeStamp)
        .put("date", "01").put("month", "Jan").put("time", "10:00").put("subject", "Subject " + id)
        .put("description", "Text").put("messageType", "promo").put("isPinned", 1)
        .put("routeInfo", "home").put("linkInfo", "").put("payload", "{}");
  }

  private void add(String id, String status, String timeStamp) throws Exception {
    assertEquals("OK", exec("addNotification", notification(id, status, timeStamp)).status);
  }

  private String ids() throws Exception {
    JSONArray list = new JSONArray(exec("getNotifications").message);
    StringBuilder ids = new StringBuilder();
    for (int i = 0; i < list.length(); i++) {
      ids.append(list.getJSONObject(i).getString("notif_id")).append(' ');
    }
    // With no rows the loop adds nothing, so an empty store answers "".
    return ids.toString().trim();
  }

  @Test
  public void addNotificationAnswersTheRowIdAndRefusesARepeatedOrIncompleteOne() throws Exception {
    // A successful add answers with the new row id as text, counting from 1 in a fresh store.
    assertEquals("1", exec("addNotification", notification("n1", "un-read", "2021-01-01 10:00:00")).message);
    assertEquals("2", exec("addNotification", notification("n2", "un-read", "2021-01-02 10:00:00")).message);
    // A repeated notif_id is refused even when its status and stamp differ.
    assertEquals("ERROR", exec("addNotification", notification("n1", "read", "2021-01-03 10:00:00")).status);
    JSONObject incomplete = notification("n3", "un-read", "2021-01-03 10:00:00");
    incomplete.remove("payload");
    assertEquals("ERROR", exec("addNotification", incomplete).status);
    // The refused adds left no rows, and n2 lists first because its timeStamp is later.
    assertEquals("n2 n1", ids());
  }

  @Test
  public void getNotificationsListsThemNewestFirst() throws Exception {
    add("old", "read", "2021-01-01 10:00:00");
    add("new", "un-read", "2021-03-01 10:00:00");
    add("mid", "un-read", "2021-02-01 10:00:00");
    // The rows were added old, new, mid and list as new, mid, old, newest stamp first.
    assertEquals("new mid old", ids());
  }

  @Test
  public void getNotificationAnswersTheStoredOneOrZero() throws Exception {
    add("n1", "un-read", "2021-01-01 10:00:00");
    JSONObject one = new JSONObject(exec("getNotification", "n1").message);
    assertEquals("Subject n1", one.getString("subject"));
    assertEquals(1, one.getInt("isPinned"));
    // An unknown id answers "0" rather than an error.
    assertEquals("0", exec("getNotification", "n9").message);
  }

  @Test
  public void markNotificationReadAndUnreadCount() throws Exception {
    add("n1", "un-read", "2021-01-01 10:00:00");
    add("n2", "un-read", "2021-01-02 10:00:00");
    add("n3", "read", "2021-01-03 10:00:00");
    // Only the two "un-read" rows are counted, not the "read" one.
    assertEquals("2", exec("getUnreadNotificationCount").message);
    assertEquals("OK", exec("markNotificationRead", "n1").status);
    assertEquals("1", exec("getUnreadNotificationCount").message);
    assertEquals("read", new JSONObject(exec("getNotification", "n1").message).getString("status"));
  }

  @Test
  public void deleteOneSomeOrAll() throws Exception {
    for (String id : new String[] {"a", "b", "c", "d"}) {
      // The cast binds before %, so the seconds digit is the char code mod 10: a 97 gives 7, b 8,
      // c 9 and d 100 gives 0, which makes each stamp distinct.
      add(id, "un-read", "2021-01-01 10:00:0" + (int) id.charAt(0) % 10);
    }
    exec("deleteNotification", "a");
    // The ids to delete are passed as one JSON array argument.
    exec("deleteNotifications", new JSONArray().put("b").put("c"));
    assertEquals("d", ids());
    exec("deleteAllNotifications");
    assertEquals("", ids());
  }
}

/*
 * These tests cover picking contacts and looking up names through the contactsv2 plugin and the
 * older ContactPickerPlugin. The contacts fixture is named before the app starts. Pickers are
 * answered by taking the next activity started for a result and delivering a result code and data
 * URI to it, as the system picker would. Permission is granted through the shadow application, or
 * refused by handing a denied result to the requesting activity. Each answer is read as status and
 * message text from the newest result on the call's callback id.
 */
package com.sc.retail.scmobile.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.test.platform.app.InstrumentationRegistry;

import androidx.recyclerview.widget.RecyclerView;

import com.sc.retail.scmobile.AppDriver;

import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Contacts through "contactsv2" and the legacy "ContactPickerPlugin". */
@RunWith(RobolectricTestRunner.class)
public class ContactPickerTest {
  private AppDriver app;

  @Before
  public void setUp() {
    // Points the contacts property at the JSON file of contacts that the asserted names, Ann and
    // Bob, come from. It is set before start.
    System.setProperty("contacts", "src/test/resources/contacts.json");
    AppDriver.returningUser();
    app = AppDriver.start();
  }

  private void grantContacts() {
    shadowOf(app.activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
  }

  /** Answers the activity the plugin started for a result, as the system picker would. */
  private Intent answerPicker(int resultCode, String data) {
    ShadowActivity shadow = shadowOf(app.activity);
    Intent picker = shadow.getNextStartedActivityForResult().intent;
    // A null data string sends no intent, as a cancelled picker does. The idle lets the result be
    // delivered before the answer is read.
    shadow.receiveResult(picker, resultCode, data == null ? null : new Intent().setData(Uri.parse(data)));
    app.idle();
    return picker;
  }

  private static String last(List<AppDriver.Result> results) {
    AppDriver.Result result = results.get(results.size() - 1);
    // The message is JSON text, so string answers appear quoted, as in OK "Ann".
    return result.status + " " + result.message;
  }

  @Test
  public void pickedContactWithOnePhoneAnswersItAtOnce() {
    // Contact 1 has one phone, so it is answered at once as a number, with no sheet shown.
    app.exec("contactsv2", "pickContact", new JSONArray(), 50);
    Intent picker = answerPicker(Activity.RESULT_OK, "content://com.android.contacts/contacts/1");
    assertEquals(Intent.ACTION_PICK, picker.getAction());
    assertEquals("OK {\"name\":\"Ann\",\"value\":\"555-01\",\"type\":\"number\"}", last(app.results("contactsv21")));
  }

  @Test
  public void pickedContactWithPhoneAndEmailAnswersTheItemChosenOnTheSheet() {
    app.exec("contactsv2", "pickContact", new JSONArray(), 50);
    answerPicker(Activity.RESULT_OK, "content://com.android.contacts/contacts/2");
    // Contact 2 has a phone and an e-mail, so a sheet is shown instead. The answer waits for a row
    // to be chosen.
    assertEquals(3, ((RecyclerView) app.view("list")).getAdapter().getItemCount());
    app.click("rowTextView#2"); // the e-mail row
    assertEquals("OK {\"name\":\"Bob\",\"value\":\"bob@example.com\",\"type\":\"email\"}", last(app.results("contactsv21")));
  }

  @Test
  public void cancelledPickerAnswersCancel() {
    app.exec("contactsv2", "pickContact", new JSONArray(), 50);
    answerPicker(Activity.RESULT_CANCELED, null);
    // A cancelled picker answers OK with CANCEL, not an error.
    assertEquals("OK \"CANCEL\"", last(app.results("contactsv21")));
  }

  @Test
  public void nameForNumberOrEmailNeedsTheContactsPermission() {
    // Without READ_CONTACTS, lookups answer ERROR PERMISSION_DENIED. Once it is granted, a number
    // that matches no contact answers an empty name.
    assertEquals("ERROR \"PERMISSION_DENIED\"", last(app.exec("contactsv2", "contactNameForNumber", new JSONArray().put("555-01"))));
    grantContacts();
    assertEquals("OK \"Ann\"", last(app.exec("contactsv2", "contactNameForNumber", new JSONArray().put("555-01"))));
    assertEquals("OK \"Bob\"", last(app.exec("contactsv2", "contactNameForEmail", new JSONArray().put("bob@example.com"))));
    assertEquals("OK \"\"", last(app.exec("contactsv2", "contactNameForNumber", new JSONArray().put("555-99"))));
  }

  @Test
  public void grantedPermissionAnswersSuccessAndSettingsOpen() {
    grantContacts();
    // With the permission already held, the request answers OK at once.
    assertEquals("OK", app.exec("contactsv2", "requestContactPermission", new JSONArray()).get(0).status);
    IntentFilter filter = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    filter.addDataScheme("package");
    // The non-blocking monitor counts settings activities started for a package URI, so one hit
    // shows that openSetting opened them.
    Instrumentation.ActivityMonitor settings = InstrumentationRegistry.getInstrumentation().addMonitor(filter, null, false);
    assertEquals("OK \"\"", last(app.exec("contactsv2", "openSetting", new JSONArray())));
    assertEquals(1, settings.getHits());
  }

  @Test
  public void refusedPermissionAnswersPermissionDenied() {
    app.exec("contactsv2", "requestContactPermission", new JSONArray(), 200);
    Activity prompt = app.activity; // Dexter's own activity asks the system
    // The activity's last permission request is answered as denied, and the plugin answers ERROR
    // PERMISSION_DENIED on its callback.
    prompt.onRequestPermissionsResult(shadowOf(prompt).getLastRequestedPermission().requestCode,
        new String[] {Manifest.permission.READ_CONTACTS}, new int[] {PackageManager.PERMISSION_DENIED});
    app.waitMs(100);
    assertEquals("ERROR \"PERMISSION_DENIED\"", last(app.results("contactsv21")));
  }

  @Test
  public void legacyPickerAnswersPhoneAndNameOrCancel() {
    grantContacts();
    // Each pickContact is a new exec, so the three picks are answered under ContactPickerPlugin1,
    // 2 and 3.
    app.exec("ContactPickerPlugin", "pickContact", new JSONArray(), 50);
    app.waitMs(50);
    answerPicker(Activity.RESULT_OK, "content://com.android.contacts/data/phones/1");
    assertEquals("OK {\"phoneNumber\":\"555-01\",\"displayName\":\"Ann\"}", last(app.results("ContactPickerPlugin1")));

    app.exec("ContactPickerPlugin", "pickContact", new JSONArray(), 50);
    app.waitMs(50);
    answerPicker(Activity.RESULT_CANCELED, null);
    assertEquals("ERROR \"User cancelled contact picker\"", last(app.results("ContactPickerPlugin2")));

    app.exec("ContactPickerPlugin", "pickContact", new JSONArray(), 50);
    app.waitMs(50);
    // Phone row 99 is not in the fixture, so the pick answers No contact data found.
    answerPicker(Activity.RESULT_OK, "content://com.android.contacts/data/phones/99");
    assertEquals("ERROR \"No contact data found\"", last(app.results("ContactPickerPlugin3")));
  }
}

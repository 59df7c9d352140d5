/*
 * Exercises the plugins that produce files through AppDriver: DownloadManager for URL and base64
 * downloads, EmailComposer for drafts, clients, account and permission checks, and QRScannerExtn
 * for gallery import, sharing, saving and camera status. Calls that wait on a permission prompt or
 * a started activity are left pending, then finished by answerPermissions, receiveResult or
 * onRequestPermissionsResult. Their answers are then read with results(callback id), where the id
 * is the plugin name plus the count of calls made to it in that test. Outcomes are checked on
 * Robolectric shadows: queued download requests, MediaStore inserts, posted notifications, started
 * intents and files on disk.
 */
package com.sc.retail.scmobile.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.test.platform.app.InstrumentationRegistry;

import com.sc.retail.scmobile.AppDriver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

/** Downloads, e-mail composer and QR plugin. */
@RunWith(RobolectricTestRunner.class)
public class FilePluginsTest {
  private AppDriver app;

  @Before
  public void setUp() {
    AppDriver.returningUser();
    app = AppDriver.start();
  }

  /**
   * Last result as "status message", with the message JSON-encoded, so strings arrive quoted.
   */
  private static String last(List<AppDriver.Result> results) {
    AppDriver.Result result = results.get(results.size() - 1);
    return result.status + " " + result.message;
  }

  /**
   * Grants both storage permissions up front so the QR save path runs without a prompt.
   */
  private void grantStorage() {
    shadowOf(app.activity.getApplication()).grantPermissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
  }

  /**
   * Data URL of a blank 20x20 PNG; NO_WRAP keeps the base64 on one line so the URL holds no line
   * breaks.
   */
  private static String pngDataUrl() {
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
    return "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
  }

  @Test
  public void urlDownloadIsQueuedAndEscapingNamesRefused() throws Exception {
    JSONObject options = new JSONObject().put("type", "url").put("url", "https://127.0.0.1/f.pdf")
        .put("fileName", "f.pdf").put("description", "statement");
    // A url download answers the URL itself, read from raw so it is not JSON-quoted, and exactly
    // one request reaches the system download manager.
    assertEquals("https://127.0.0.1/f.pdf", app.exec("DownloadManager", "download", new JSONArray().put(options)).get(0).raw.getStrMessage());
    android.app.DownloadManager downloads = (android.app.DownloadManager) app.activity.getSystemService(Context.DOWNLOAD_SERVICE);
    assertEquals(1, shadowOf(downloads).getRequestCount());
    // The same options with a name whose percent-encoded slashes and dots form parent-directory
    // segments are refused with an error.
    options.put("fileName", "..%2F..%2Fetc%2Fx");
    assertEquals("ERROR \"Invalid file name\"", last(app.exec("DownloadManager", "download", new JSONArray().put(options))));
  }

  @Test
  public void base64FileWaitsForTheStoragePermissionThenIsWrittenAndNotified() throws Exception {
    JSONObject options = new JSONObject().put("type", "base64").put("fileName", "s.pdf")
        .put("mediaType", "application/pdf").put("b64StreamStr", Base64.encodeToString("%PDF".getBytes(), Base64.NO_WRAP));
    // MediaStore inserts are recorded on the resolver of the Cordova view's context, so that is
    // the resolver whose insert statements are counted.
    ShadowContentResolver media = shadowOf(app.main().getMainCordovaView().getContext().getContentResolver());
    // The base64 path asks for storage first, so no result arrives before the prompt is answered.
    assertTrue(app.exec("DownloadManager", "download", new JSONArray().put(options), 300).isEmpty());
    // Denied: callback DownloadManager1 fails with PERMISSION_DENIED and nothing is inserted.
    app.answerPermissions(false, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    assertEquals("ERROR \"PERMISSION_DENIED\"", last(app.results("DownloadManager1")));
    assertEquals(0, media.getInsertStatements().size());
    // The second call, callback DownloadManager2, is granted and answers with the written file's
    // path, which ends in the requested name.
    app.exec("DownloadManager", "download", new JSONArray().put(options), 300);
    app.answerPermissions(true, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    assertTrue(last(app.results("DownloadManager2")).endsWith("s.pdf\""));
    // one Downloads entry, typed by the file's media type
    assertEquals(1, media.getInsertStatements().size());
    assertEquals("application/pdf", media.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
    NotificationManager notifications = (NotificationManager) app.activity.getSystemService(Context.NOTIFICATION_SERVICE);
    // A completion notification is posted once the file is written.
    assertEquals("Download Completed", shadowOf(notifications.getActiveNotifications()[0].getNotification()).getContentTitle());
  }

  @Test
  public void mailDraftOpensInAChooserAndAnswersOnReturn() throws Exception {
    // The attachment uses the "base64:<name>//<data>" form, which the plugin turns into exactly
    // one stream extra on the draft.
    JSONObject mail = new JSONObject().put("to", new JSONArray().put("help@example.com")).put("subject", "Hi")
        .put("body", "Text").put("attachments", new JSONArray().put("base64:a.txt//" + Base64.encodeToString("x".getBytes(), Base64.NO_WRAP)));
    app.exec("EmailComposer", "open", new JSONArray().put(mail), 300);
    ShadowActivity shadow = shadowOf(app.activity);
    // The draft is wrapped in a chooser started for result, and the mail intent itself is the
    // chooser's EXTRA_INTENT.
    Intent chooser = shadow.getNextStartedActivityForResult().intent;
    Intent draft = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("help@example.com", draft.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    assertEquals(1, draft.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    // The plugin answers on any return, here a cancel, with OK "OK", under callback
    // EmailComposer1.
    shadow.receiveResult(chooser, Activity.RESULT_CANCELED, null);
    app.idle();
    assertEquals("OK \"OK\"", last(app.results("EmailComposer1")));
  }

  @Test
  public void mailClientsAccountAndPermissionChecks() {
    // With no mail apps installed, client and clients report nothing, and account and check with
    // argument 2 answer false while no account permission is granted.
    assertEquals("OK false", last(app.exec("EmailComposer", "client", new JSONArray().put("com.example.mail"))));
    assertEquals("OK []", last(app.exec("EmailComposer", "clients", new JSONArray())));
    assertEquals("OK false", last(app.exec("EmailComposer", "account", new JSONArray())));
    assertEquals("OK false", last(app.exec("EmailComposer", "check", new JSONArray().put(2))));
    // The request is left pending, and its request code, read from the shadow, is fed back as a
    // GET_ACCOUNTS grant; this is the fifth EmailComposer call, hence EmailComposer5.
    app.exec("EmailComposer", "request", new JSONArray().put(2), 100);
    int code = shadowOf(app.activity).getLastRequestedPermission().requestCode;
    app.activity.onRequestPermissionsResult(code, new String[] {Manifest.permission.GET_ACCOUNTS},
        new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
    AppDriver.Result answer = app.results("EmailComposer5").get(0);
    assertEquals("true", answer.raw.getMultipartMessage(0).getMessage()); // [granted, request code]
    assertEquals("2", answer.raw.getMultipartMessage(1).getMessage());
  }

  @Test
  public void qrImportWithoutAReadableCodeAnswersNotFound() throws Exception {
    // A blank PNG in the cache dir, so the decoder finds no code in it.
    File image = new File(app.activity.getCacheDir(), "qr.png");
    try (FileOutputStream out = new FileOutputStream(image)) {
      Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // importFromLibrary starts a GET_CONTENT picker; waitMs gives it time to be started before the
    // shadow is asked for it.
    app.exec("QRScannerExtn", "importFromLibrary", new JSONArray(), 50);
    app.waitMs(50);
    ShadowActivity shadow = shadowOf(app.activity);
    Intent gallery = shadow.getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
    // Returning the file URI as the picked item runs the decode, and the blank image gives
    // QR_NOT_FOUND as an error object that names the action.
    shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    app.idle();
    assertEquals("ERROR {\"action\":\"IMPORT_FROM_LIBRARY\",\"error\":\"QR_NOT_FOUND\"}", last(app.results("QRScannerExtn1")));
  }

  @Test
  public void qrShareSaveAndShareTextAnswerTrue() {
    grantStorage();
    Instrumentation.ActivityMonitor chooser = InstrumentationRegistry.getInstrumentation()
        .addMonitor(new IntentFilter(Intent.ACTION_CHOOSER), null, false);
    // share and shareText each go through a chooser (2 hits in total); saveImg takes the data URL,
    // a JSON string with a display name and a locale tag, and writes one image under QRCodes.
    assertEquals("OK true", last(app.exec("QRScannerExtn", "share", new JSONArray().put(pngDataUrl()))));
    assertEquals("OK true", last(app.exec("QRScannerExtn", "saveImg", new JSONArray().put(pngDataUrl()).put("{\"displayName\":\"Ann\"}").put("en-hk"))));
    assertEquals("OK true", last(app.exec("QRScannerExtn", "shareText", new JSONArray().put("pay me"))));
    assertEquals(2, chooser.getHits());
    assertEquals(1, new File(app.activity.getExternalFilesDir(null), "QRCodes").list().length);
  }

  @Test
  public void qrBasePluginPreparesTheCameraAndReportsItsStatus() throws Exception {
    // With camera permission granted, prepare reports authorized, prepared and previewing as the
    // string "1", and getStatus then returns exactly the same status text.
    shadowOf(app.activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    String prepared = last(app.exec("QRScannerExtn", "prepare", new JSONArray()));
    JSONObject status = new JSONObject(prepared.substring("OK ".length()));
    assertEquals("1", status.getString("authorized"));
    assertEquals("1", status.getString("prepared"));
    assertEquals("1", status.getString("previewing"));
    assertEquals(prepared, last(app.exec("QRScannerExtn", "getStatus", new JSONArray())));
  }
}

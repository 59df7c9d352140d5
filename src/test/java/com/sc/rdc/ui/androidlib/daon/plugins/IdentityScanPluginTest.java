/*
 * Drives the identity scan plugin through AppDriver as the web app's bridge would, then checks
 * both the JSON it answers and the capture screens it opens, reading each screen through its data
 * binding and clicking its buttons. Every test starts a fresh driver with camera and storage
 * permissions granted and the user already onboarded. The call helper covers actions that answer
 * within its wait. Scans that stay open are started with a bare exec, and their later answer is
 * read with results under "IdentityScanPlugin1", the callback id the driver gives the first exec
 * it makes. A shadow decoder lets review screens load saved images from files.
 */
package com.sc.rdc.ui.androidlib.daon.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.ocr.ui.binding.AlertBinding;
import app.ocr.ui.binding.DocumentScanBinding;
import app.ocr.ui.binding.FlipBinding;
import app.ocr.ui.binding.GuideBinding;
import app.ocr.ui.binding.GuideMoreInfoBinding;
import app.ocr.ui.binding.ReviewCompactBinding;
import app.ocr.ui.binding.ReviewFullBinding;
import com.google.firebase.perf.metrics.Trace;
import com.qualevik.sdk.face.Result;
import com.qualevik.sdk.face.YUV;
import com.sc.rdc.ui.androidlib.daon.ui.alert.AlertFragment;
import com.sc.rdc.ui.androidlib.daon.ui.document.DocumentFragment;
import com.sc.rdc.ui.androidlib.daon.ui.face.FaceFragment;
import com.sc.rdc.ui.androidlib.daon.ui.flip.FlipFragment;
import com.sc.rdc.ui.androidlib.daon.ui.guide_more_info.GuideMoreInfoFragment;
import com.sc.rdc.ui.androidlib.daon.ui.review.ReviewFragment;
import com.sc.retail.scmobile.firebase.FirebasePerformancePlugin;
import app.util.ConfigUtils;
import com.sc.retail.scmobile.AppDriver;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import local.server.LocalServer;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;
import scan.model.DocumentResult;
import scan.model.ScanResult;
import thumbnail.ThumbnailTask;

/** The identity scan plugin as the web app calls it, and the capture screens it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = IdentityScanPluginTest.FileImageDecoder.class)
public class IdentityScanPluginTest {
  /** Robolectric's image decoder lacks SDK 34's file decoder, which the review's setImageURI reaches: read the file as a stream. */
  @Implements(ImageDecoder.class)
  public static class FileImageDecoder extends ShadowImageDecoder {
    /**
     * Registered through the class's Config, it replaces only the file-descriptor entry point on
     * SDK 34 and above.
     */
    @Implementation(minSdk = 34)
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean animated, ImageDecoder.Source source) {
      // The length argument is not passed on: the descriptor is read as an input stream, with a
      // 4096-byte buffer handed to the stream form.
      return nCreate(new FileInputStream(fd), new byte[4096], animated, source);
    }
  }

  /**
   * A new driver per test, from start, so no screen or open callback carries over between tests.
   */
  private AppDriver app;

  @Before
  public void start() {
    // Granted before the app starts so the plugin finds them at once; the permission test denies
    // the camera again afterwards to force a prompt.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // Must run before AppDriver.start, since it writes the onboarding status the first screens
    // read as they open.
    AppDriver.returningUser();
    app = AppDriver.start();
  }

  /**
   * Sends action with request as its only argument (none when request is null), waits up to 1500
   * ms, asserts the first result's status and returns its message as a JSON object; the assertion
   * message lists every result sent, which shows what came instead.
   */
  private JSONObject call(String action, String request, String status) throws Exception {
    JSONArray args = request == null ? new JSONArray() : new JSONArray().put(new JSONObject(request));
    List<AppDriver.Result> sent = app.exec("IdentityScanPlugin", action, args, 1500);
    assertEquals(sent.toString(), status, sent.get(0).status);
    // The message is a JSON string whose text is itself a JSON object, so it is unwrapped twice: a
    // message holding the JSON string of {"status":"success"} is put in brackets to parse as a
    // one-element array, getString(0) returns the object text, and that text is parsed again.
    return new JSONObject(new JSONArray("[" + sent.get(0).message + "]").getString(0));
  }

  /**
   * Idles first so pending fragment transactions are committed; fails naming the tag when no
   * fragment has it.
   */
  private Fragment shown(String tag) {
    app.idle();
    Fragment fragment = app.main().getSupportFragmentManager().findFragmentByTag(tag);
    assertNotNull(tag, fragment);
    return fragment;
  }

  /** The last shown screen of this type. */
  private <T extends Fragment> T shown(Class<T> type) {
    app.idle();
    Fragment last = null;
    // Keeps the last instance of the type in the manager's list, so when several are held the one
    // listed last is returned.
    for (Fragment f : app.main().getSupportFragmentManager().getFragments()) {
      last = type.isInstance(f) ? f : last;
    }
    assertNotNull(type.getSimpleName(), last);
    return type.cast(last);
  }

  /**
   * Reads a plugin instance by its service name from the main web view's plugin manager, so tests
   * can inspect its state directly.
   */
  private Object plugin(String service) {
    return app.main().getMainCordovaView().getPluginManager().getPlugin(service);
  }

  /** A good frame, open-eyed or blinking, handed to the face screen as the SDK hands it. */
  private void faceFrames(FaceFragment face) {
    // Two frames with every quality flag set and an eye distance of 120, first with eyes open and
    // then blinking; after this pair the tests expect the review screen.
    for (boolean blink : new boolean[] {false, true}) {
      Result r = new Result();
      r.deviceUpright = r.qualityResult.face = r.qualityResult.acceptableQuality = r.qualityResult.eyes = true;
      r.qualityResult.uniformLighting = r.qualityResult.acceptableFaceAngle = true;
      r.qualityResult.eyeDistance = 120;
      r.livenessResult.blink = blink;
      face.onAnalysisResult(new YUV(new byte[24], 4, 4), r);
    }
    // 300 ms on the clock and in real time lets the screen act on the frames before callers look
    // for the review.
    app.waitMs(300);
  }

  @Test
  public void testModeAnswersWithTheMockImagesAndCleanupDeletesThem() throws Exception {
    // Switches the plugin to test mode, after which startScan answers from stored images without
    // opening any screen.
    assertEquals("success", call("isTestMode", null, "OK").getString("status"));
    // The unknown field extra is accepted; with hasBackSide true two files come back, front first.
    JSONArray files = call("startScan", "{documentId:'T0098',hasBackSide:true,extra:1}", "OK").getJSONArray("files");
    assertEquals(2, files.length());
    assertEquals("T0098.jpg", files.getJSONObject(0).getString("imageName"));
    JSONObject back = files.getJSONObject(1);
    assertEquals("T0098_back.jpg", back.getString("imageName"));
    // imagePath is a file URI, turned into a File to check the saved copy.
    File stored = new File(java.net.URI.create(back.getString("imagePath")));
    assertEquals(stored.length(), back.getLong("imageSize"));
    // As this assertion shows, imageBase64 holds ConfigUtils.md5 of the stored file rather than
    // its encoded bytes.
    assertEquals(ConfigUtils.md5(stored), back.getString("imageBase64"));

    assertEquals("success", call("cleanup", null, "OK").getString("status"));
    // cleanup removed the back image from storage.
    assertTrue(!stored.exists());
    // stopScan and requestPermissions both answer success with nothing on screen and every
    // permission already granted.
    assertEquals("success", call("stopScan", null, "OK").getString("status"));
    assertEquals("success", call("requestPermissions", null, "OK").getString("status"));
  }

  @Test
  public void aCaptureThatCannotBeSavedSkipsTheCallback() throws Exception {
    // A plain temp file passed where the task takes its cache directory, so writing the thumbnail
    // into it fails.
    File notADirectory = File.createTempFile("cache", "");
    List<String> saved = new ArrayList<>();
    ThumbnailTask task = new ThumbnailTask("T0098_front", notADirectory, 1.0F, Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888), null,
        name -> saved.add((String) name), 16);
    // Both task steps run on the test thread, in the order the task would run them; the callback
    // that adds to saved must not fire.
    task.onPostExecute(task.doInBackground(new Object[0]));
    assertTrue(saved.isEmpty());
  }

  @Test
  public void requestPermissionsAnswersOnceTheUserGrantsThePrompt() throws Exception {
    // Camera denied after start, so requestPermissions has to prompt.
    shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
    // Within 200 ms nothing is sent: the plugin waits for the prompt's answer.
    assertEquals(0, app.exec("IdentityScanPlugin", "requestPermissions", new JSONArray(), 200).size());
    // Grants every permission asked and hands the answer to the waiting activity.
    app.answerPermissions(true);
    // The first exec of this driver got callback id "IdentityScanPlugin1", so its late answer is
    // found there.
    List<AppDriver.Result> sent = app.results("IdentityScanPlugin1");
    assertEquals("success", new JSONObject(new JSONArray("[" + sent.get(0).message + "]").getString(0)).getString("status"));
  }

  @Test
  public void startScanRefusesUnknownDocumentsAndMalformedRequests() throws Exception {
    // Errors come with status ERROR and a status field naming the reason; T9999 is not a known
    // document.
    assertEquals("document_not_supported", call("startScan", "{documentId:'T9999',hasBackSide:false}", "ERROR").getString("status"));
    // Leaving out hasBackSide gives missing_field.
    assertEquals("missing_field", call("startScan", "{documentId:'T0098'}", "ERROR").getString("status"));
    call("isTestMode", null, "OK");
    // a back side is asked for a document whose mock has none: the asset read fails
    assertEquals("missing_field", call("startScan", "{documentId:'T0231',hasBackSide:true}", "ERROR").getString("status"));
  }

  @Test
  public void guideLeadsToTheDocumentScanWhoseLicenceRefusalShowsTheRetryAlert() throws Exception {
    // The scan answers only when its screens end, so exec returns after its 300 ms wait and the
    // test works on the screens it opened.
    app.exec("IdentityScanPlugin", "startScan", new JSONArray().put(new JSONObject("{documentId:'T0098',hasBackSide:false}")), 300);
    GuideBinding guide = DataBindingUtil.getBinding(shown("daon_scan_guide_fragment").getView());
    assertEquals("Place it on a flat, well-lit surface and fit it inside the frame.", guide.titleText.getText().toString());
    assertEquals("Continue", guide.button1.getText().toString());
    // button2 opens the more-info screen over the guide.
    guide.button2.performClick();
    GuideMoreInfoBinding info = DataBindingUtil.getBinding(shown(GuideMoreInfoFragment.class).getView());
    assertEquals("About this step", info.titleText.getText().toString());
    // Its button closes it, leaving the guide.
    info.button.performClick();
    app.idle();
    assertTrue(app.main().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof GuideMoreInfoFragment));
    // button1 continues to the document scan, which is refused its licence and shows the alert.
    guide.button1.performClick();
    shown("daon_scan_document_fragment");
    AlertBinding alert = DataBindingUtil.getBinding(shown("daon_scan_alert_fragment").getView());
    // The title is checked only after 200 ms on the clock.
    app.waitMs(200);
    assertEquals("We could not capture it", alert.titleText.getText().toString());
  }

  @Test
  public void closingTheGuideCancelsTheScan() throws Exception {
    app.exec("IdentityScanPlugin", "startScan", new JSONArray().put(new JSONObject("{documentId:'T0098',hasBackSide:false}")), 300);
    GuideBinding guide = DataBindingUtil.getBinding(shown("daon_scan_guide_fragment").getView());
    // The guide's action button closes it.
    guide.actionButton.performClick();
    app.idle();
    List<AppDriver.Result> sent = app.results("IdentityScanPlugin1");
    assertEquals(sent.toString(), "ERROR", sent.get(0).status);
    // The cancel answer is an error whose message contains "cancel", and the guide is gone.
    assertTrue(sent.get(0).message.contains("cancel"));
    assertTrue(app.main().getSupportFragmentManager().findFragmentByTag("daon_scan_guide_fragment") == null);
  }

  @Test
  public void stopScanWithTheMoreInfoOpenDismissesTheGuide() throws Exception {
    app.exec("IdentityScanPlugin", "startScan", new JSONArray().put(new JSONObject("{documentId:'T0098',hasBackSide:false}")), 300);
    ((GuideBinding) DataBindingUtil.getBinding(shown("daon_scan_guide_fragment").getView())).button2.performClick();
    shown(GuideMoreInfoFragment.class);
    // stopScan answers success while the more-info screen is up and closes the guide under it as
    // well.
    assertEquals("success", call("stopScan", null, "OK").getString("status"));
    app.idle();
    assertTrue(app.main().getSupportFragmentManager().findFragmentByTag("daon_scan_guide_fragment") == null);
  }

  /** Screens open when the process ends are recreated without their scan, so they close. */
  @Test
  public void screensRestoredAfterTheProcessEndedClose() throws Exception {
    // Three passes, each ending with restore: the guide with more info, the document alert, then
    // the face review.
    app.exec("IdentityScanPlugin", "startScan", new JSONArray().put(new JSONObject("{documentId:'T0098',hasBackSide:false}")), 300);
    GuideBinding guide = DataBindingUtil.getBinding(shown("daon_scan_guide_fragment").getView());
    guide.button2.performClick();
    shown(GuideMoreInfoFragment.class);
    app.restore();
    // After recreation no dialog fragment is left, as the restored screens have no scan to belong
    // to.
    assertTrue(app.main().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DialogFragment));

    app.exec("IdentityScanPlugin", "startScan", new JSONArray().put(new JSONObject("{documentId:'T0098',hasBackSide:false}")), 300);
    ((GuideBinding) DataBindingUtil.getBinding(shown("daon_scan_guide_fragment").getView())).button1.performClick();
    shown(AlertFragment.class);
    app.restore();
    assertTrue(app.main().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DialogFragment));

    // T0380 opens the face screen instead of the document scan.
    app.exec("IdentityScanPlugin", "startScan", new JSONArray().put(new JSONObject("{documentId:'T0380',hasBackSide:false}")), 300);
    ((GuideBinding) DataBindingUtil.getBinding(shown("daon_scan_guide_fragment").getView())).button1.performClick();
    // 200 ms for the face screen to set up before frames reach it.
    app.waitMs(200);
    faceFrames(shown(FaceFragment.class));
    shown(ReviewFragment.class);
    app.restore();
    assertTrue(app.main().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DialogFragment));
  }

  @Test
  public void fileNetIdsComeFromTheDocumentServerAndAFailedUploadReportsTheError() throws Exception {
    // Test mode, so the first startScan answers from stored images and uploads them.
    call("isTestMode", null, "OK");
    LocalServer server = new LocalServer(new File("stubs/server"));
    // The app reads the server address from this property, which points its uploads at the local
    // server.
    System.setProperty("app.server", server.url());
    try {
      // returnFileNetID makes each file carry a fileNetId from the server; countryCode is sent
      // along.
      JSONArray ids = call("startScan", "{documentId:'T0098',hasBackSide:true,returnFileNetID:true,countryCode:'ZM'}", "OK").getJSONArray("files");
      assertEquals(2, ids.length());
      // The local server keeps each upload under the temp directory by that id.
      File stored = new File(System.getProperty("java.io.tmpdir"), "local-server-uploads/" + ids.getJSONObject(1).getString("fileNetId"));
      // ISO-8859-1 maps every byte to one char, so the multipart body with image bytes can be
      // searched as text.
      String body = new String(java.nio.file.Files.readAllBytes(stored.toPath()), "ISO-8859-1");
      assertTrue(body.contains("filename=\"T0098_back.jpg\"") && body.contains("T0098"));
    } finally {
      // Stopped in finally, so the server goes even when an assertion fails.
      server.stop();
    }
    // With the server gone, the same kind of request answers ERROR with status failure.
    JSONObject failed = call("startScan", "{documentId:'T0098',hasBackSide:false,returnFileNetID:true}", "ERROR");
    assertEquals("failure", failed.getString("status"));
    app.idle();
    // The loading screen shown during the upload is closed after the failure.
    assertNull(app.main().getSupportFragmentManager().findFragmentByTag("daon_scan_loading_fragment"));
    System.clearProperty("app.server");
  }

  @Test
  public void theTimeoutAlertRescansTwiceThenOffersManualCapture() throws Exception {
    app.exec("IdentityScanPlugin", "startScan", new JSONArray().put(new JSONObject("{documentId:'T0098',hasBackSide:false}")), 300);
    ((GuideBinding) DataBindingUtil.getBinding(shown("daon_scan_guide_fragment").getView())).button1.performClick();
    // Three timeouts in turn: the first two alerts offer "Try again", which rescans, and the third
    // offers "Take a photo".
    for (int scan = 1; scan <= 3; scan++) {
      AlertBinding alert = DataBindingUtil.getBinding(shown("daon_scan_alert_fragment").getView());
      app.waitMs(200);
      assertEquals(scan < 3 ? "Try again" : "Take a photo", alert.actionButton.getText().toString());
      alert.actionButton.performClick();
    }
    // After the third alert's action the manual capture screen opens.
    shown("daon_scan_document_manual_fragment");
  }

  @Test
  public void aFaceScanAnswersTheRefusedLicenceAndItsReviewRescansOrConfirms() throws Exception {
    app.exec("IdentityScanPlugin", "startScan", new JSONArray().put(new JSONObject("{documentId:'T0380',hasBackSide:false}")), 300);
    ((GuideBinding) DataBindingUtil.getBinding(shown("daon_scan_guide_fragment").getView())).button1.performClick();
    FaceFragment face = shown(FaceFragment.class);
    app.waitMs(200);
    // The licence refusal leaves daonFace null and sends a failure answer on the first callback.
    assertEquals(null, face.daonFace);
    assertTrue(app.results("IdentityScanPlugin1").get(0).message.contains("failure"));
    // the frames the SDK would hand on reach review (the answer above has closed the callback)
    faceFrames(face);
    ReviewCompactBinding review = DataBindingUtil.getBinding(shown(ReviewFragment.class).getView());
    assertEquals("Scan again", review.secondButton.getText().toString());
    // "Scan again" replaces the face screen with a new instance and saves nothing.
    review.secondButton.performClick();
    assertTrue(shown(FaceFragment.class) != face);
    IdentityScanPlugin plugin = (IdentityScanPlugin) plugin("IdentityScanPlugin");
    // Read straight from the plugin: no file is kept while the user rescans.
    assertEquals(0, plugin.getScannedFiles().size());
    faceFrames(shown(FaceFragment.class));
    review = DataBindingUtil.getBinding(shown(ReviewFragment.class).getView());
    assertEquals("Confirm", review.thirdButton.getText().toString());
    // Confirm keeps selfie.jpg and closes every face screen.
    review.thirdButton.performClick();
    app.idle();
    assertEquals("selfie.jpg", plugin.getScannedFiles().get(0).imageName);
    assertEquals(0, app.main().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FaceFragment).count());
  }

  @Test
  public void aTwoSidedDocumentGoesThroughFlipAndReviewAndConfirmReturnsBothFiles() throws Exception {
    app.exec("IdentityScanPlugin", "startScan", new JSONArray().put(new JSONObject("{documentId:'T0098',hasBackSide:true}")), 300);
    // startScan opens a performance trace on the FirebasePerformance plugin; two sides give
    // totalScansRequired "2".
    Trace trace = ((FirebasePerformancePlugin) plugin("FirebasePerformance")).trace;
    assertEquals("2", trace.getAttribute("totalScansRequired"));
    ((GuideBinding) DataBindingUtil.getBinding(shown("daon_scan_guide_fragment").getView())).button1.performClick();
    // Each side gets its own document screen, whose subtitle names the side.
    for (String side : new String[] {"front", "back"}) {
      DocumentFragment document = shown(DocumentFragment.class);
      app.waitMs(200);
      DocumentScanBinding screen = DataBindingUtil.getBinding(document.getView());
      assertEquals("Fit the " + side + " of your identity document in the frame", screen.subtitleText.getText().toString());
      ScanResult scanned = new ScanResult();
      scanned.document = new DocumentResult();
      scanned.document.frontImage = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
      // A result carrying a 40x30 front image is handed to the screen as scan progress; the same
      // field is used for the back side.
      document.onProgressChanged(scanned);
      app.waitMs(300);
      // After the front, the flip screen comes up, and its second button goes on to the back.
      if (side.equals("front")) {
        ((FlipBinding) DataBindingUtil.getBinding(shown(FlipFragment.class).getView())).secondButton.performClick();
      }
    }
    ReviewFullBinding review = DataBindingUtil.getBinding(shown(ReviewFragment.class).getView());
    review.thirdButton.performClick();
    app.idle();
    List<AppDriver.Result> sent = app.results("IdentityScanPlugin1");
    // The final answer is the last result on the callback; its files list the front, then the
    // back.
    JSONArray files = new JSONObject(new JSONArray("[" + sent.get(sent.size() - 1).message + "]").getString(0)).getJSONArray("files");
    // Images saved by the screens are named from the document id in lower case, unlike the
    // test-mode names.
    assertEquals("document_t0098-back.jpg", files.getJSONObject(1).getString("imageName"));
    assertTrue(new File(java.net.URI.create(files.getJSONObject(0).getString("imagePath"))).length() > 0);
    // The scan1 metric on the trace was recorded during the scan.
    assertTrue(trace.getLongMetric("scan1") > 0);
  }
}

package com.sc.rdc.ui.androidlib.daon.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import app.ocr.ui.binding.AlertBinding;
import app.ocr.ui.binding.GuideBinding;
import com.sc.rdc.ui.androidlib.daon.ui.face.FaceFragment;
import app.util.ConfigUtils;
import com.sc.retail.scmobile.AppDriver;
import java.io.File;
import java.util.List;
import local.server.LocalServer;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The identity scan plugin as the web app calls it, and the capture screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class IdentityScanPluginTest {
  private AppDriver app;

  @Before
  public void start() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    AppDriver.returningUser();
    app = AppDriver.start();
  }

  private JSONObject call(String action, String request, String status) throws Exception {
    JSONArray args = request == null ? new JSONArray() : new JSONArray().put(new JSONObject(request));
    List<AppDriver.Result> sent = app.exec("IdentityScanPlugin", action, args, 1500);
    assertEquals(sent.toString(), status, sent.get(0).status);
    return new JSONObject(new JSONArray("[" + sent.get(0).message + "]").getString(0));
  }

  private Fragment shown(String tag) {
    app.idle();
    Fragment fragment = app.main().getSupportFragmentManager().findFragmentByTag(tag);
    assertNotNull(tag, fragment);
    return fragment;
  }

  @Test
  public void testModeAnswersWithTheMockImagesAndCleanupDeletesThem() throws Exception {
    assertEquals("success", call("isTestMode", null, "OK").getString("status"));
    JSONArray files = call("startScan", "{documentId:'T0098',hasBackSide:true,extra:1}", "OK").getJSONArray("files");
    assertEquals(2, files.length());
    assertEquals("T0098.jpg", files.getJSONObject(0).getString("imageName"));
    JSONObject back = files.getJSONObject(1);
    assertEquals("T0098_back.jpg", back.getString("imageName"));
    File stored = new File(java.net.URI.create(back.getString("imagePath")));
    assertEquals(stored.length(), back.getLong("imageSize"));
    assertEquals(ConfigUtils.md5(stored), back.getString("imageBase64"));

    assertEquals("success", call("cleanup", null, "OK").getString("status"));
    assertTrue(!stored.exists());
    assertEquals("success", call("stopScan", null, "OK").getString("status"));
    assertEquals("success", call("requestPermissions", null, "OK").getString("status"));
  }

  @Test
  public void requestPermissionsAnswersOnceTheUserGrantsThePrompt() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
    assertEquals(0, app.exec("IdentityScanPlugin", "requestPermissions", new JSONArray(), 200).size());
    app.answerPermissions(true);
    List<AppDriver.Result> sent = app.results("IdentityScanPlugin1");
    assertEquals("success", new JSONObject(new JSONArray("[" + sent.get(0).message + "]").getString(0)).getString("status"));
  }

  @Test
  public void startScanRefusesUnknownDocumentsAndMalformedRequests() throws Exception {
    assertEquals("document_not_supported", call("startScan", "{documentId:'T9999',hasBackSide:false}", "ERROR").getString("status"));
    assertEquals("missing_field", call("startScan", "{documentId:'T0098'}", "ERROR").getString("status"));
    call("isTestMode", null, "OK");
    // a back side is asked for a document whose mock has none: the asset read fails
    assertEquals("missing_field", call("startScan", "{documentId:'T0231',hasBackSide:true}", "ERROR").getString("status"));
  }

  @Test
  public void guideLeadsToTheDocumentScanWhoseLicenceRefusalShowsTheRetryAlert() throws Exception {
    app.exec("IdentityScanPlugin", "startScan", new JSONArray().put(new JSONObject("{documentId:'T0098',hasBackSide:false}")), 300);
    GuideBinding guide = DataBindingUtil.getBinding(shown("daon_scan_guide_fragment").getView());
    assertEquals("Place it on a flat, well-lit surface and fit it inside the frame.", guide.titleText.getText().toString());
    guide.button1.performClick();
    shown("daon_scan_document_fragment");
    AlertBinding alert = DataBindingUtil.getBinding(shown("daon_scan_alert_fragment").getView());
    app.waitMs(200);
    assertEquals("We could not capture it", alert.titleText.getText().toString());
  }

  @Test
  public void closingTheGuideCancelsTheScan() throws Exception {
    app.exec("IdentityScanPlugin", "startScan", new JSONArray().put(new JSONObject("{documentId:'T0098',hasBackSide:false}")), 300);
    GuideBinding guide = DataBindingUtil.getBinding(shown("daon_scan_guide_fragment").getView());
    guide.actionButton.performClick();
    app.idle();
    List<AppDriver.Result> sent = app.results("IdentityScanPlugin1");
    assertEquals(sent.toString(), "ERROR", sent.get(0).status);
    assertTrue(sent.get(0).message.contains("cancel"));
    assertTrue(app.main().getSupportFragmentManager().findFragmentByTag("daon_scan_guide_fragment") == null);
  }

  @Test
  public void fileNetIdsComeFromTheDocumentServerAndAFailedUploadReportsTheError() throws Exception {
    call("isTestMode", null, "OK");
    LocalServer server = new LocalServer(new File("stubs/server"));
    System.setProperty("app.server", server.url());
    try {
      JSONArray ids = call("startScan", "{documentId:'T0098',hasBackSide:true,returnFileNetID:true,countryCode:'ZM'}", "OK").getJSONArray("files");
      assertEquals(2, ids.length());
      File stored = new File(System.getProperty("java.io.tmpdir"), "local-server-uploads/" + ids.getJSONObject(1).getString("fileNetId"));
      String body = new String(java.nio.file.Files.readAllBytes(stored.toPath()), "ISO-8859-1");
      assertTrue(body.contains("filename=\"T0098_back.jpg\"") && body.contains("T0098"));
    } finally {
      server.stop();
    }
    JSONObject failed = call("startScan", "{documentId:'T0098',hasBackSide:false,returnFileNetID:true}", "ERROR");
    assertEquals("failure", failed.getString("status"));
    System.clearProperty("app.server");
  }

  @Test
  public void theTimeoutAlertRescansTwiceThenOffersManualCapture() throws Exception {
    app.exec("IdentityScanPlugin", "startScan", new JSONArray().put(new JSONObject("{documentId:'T0098',hasBackSide:false}")), 300);
    ((GuideBinding) DataBindingUtil.getBinding(shown("daon_scan_guide_fragment").getView())).button1.performClick();
    for (int scan = 1; scan <= 3; scan++) {
      AlertBinding alert = DataBindingUtil.getBinding(shown("daon_scan_alert_fragment").getView());
      app.waitMs(200);
      assertEquals(scan < 3 ? "Try again" : "Take a photo", alert.actionButton.getText().toString());
      alert.actionButton.performClick();
    }
    shown("daon_scan_document_manual_fragment");
  }

  @Test
  public void aFaceScanOpensTheFaceScreenWithoutTheUnlicensedEngine() throws Exception {
    app.exec("IdentityScanPlugin", "startScan", new JSONArray().put(new JSONObject("{documentId:'T0380',hasBackSide:false}")), 300);
    ((GuideBinding) DataBindingUtil.getBinding(shown("daon_scan_guide_fragment").getView())).button1.performClick();
    FaceFragment face = (FaceFragment) shown("daon_scan_face_fragment");
    app.waitMs(200);
    // no face licence ships with the app: the screen runs without the face engine
    assertEquals(null, face.daonFace);
  }
}

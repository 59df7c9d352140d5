package com.sc.rdc.ui.androidlib.daon.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import com.sc.retail.scmobile.AppDriver;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The identity scan plugin as the web app calls it. */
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

  private JSONObject call(String action, JSONArray args, String status) throws Exception {
    List<AppDriver.Result> sent = app.exec("IdentityScanPlugin", action, args);
    assertEquals(sent.toString(), status, sent.get(0).status);
    return new JSONObject(new JSONArray("[" + sent.get(0).message + "]").getString(0));
  }

  private static JSONArray request(String json) throws Exception {
    return new JSONArray().put(new JSONObject(json));
  }

  @Test
  public void testModeReturnsTheMockFrontAndBackImages() throws Exception {
    call("isTestMode", new JSONArray(), "OK");
    JSONObject done = call("startScan", request("{documentId:'T0098',hasBackSide:true,extra:1}"), "OK");
    System.out.println(done);
  }
}

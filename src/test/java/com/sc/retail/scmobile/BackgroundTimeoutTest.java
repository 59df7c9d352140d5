package com.sc.retail.scmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;

import androidx.test.platform.app.InstrumentationRegistry;

import com.sc.retail.scmobile.cordova_plugins.DeviceSecurityPlugin;

import java.lang.reflect.Field;
import java.util.List;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A minute or more in the background invalidates the web session, unless the web app suspended that once. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTimeoutTest {
  private AppDriver app;

  private long invalidations(long backgroundSeconds) throws Exception {
    Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
    instrumentation.callActivityOnPause(app.activity);
    // the plugin reads the wall clock: its pause stamp is moved back by the time spent in the background
    Field pausedAt = DeviceSecurityPlugin.class.getDeclaredField("lastPauseTime");
    pausedAt.setAccessible(true);
    pausedAt.setLong(null, pausedAt.getLong(null) - backgroundSeconds * 1000);
    instrumentation.callActivityOnResume(app.activity);
    app.idle();
    List<String> scripts = app.scripts();
    assertTrue(scripts.get(scripts.size() - 1).contains("App.applicationDidEnterForeground()"));
    return scripts.stream().filter(s -> s.contains("invalidateSession")).count();
  }

  @Test
  public void longBackgroundInvalidatesTheSessionUnlessSuspended() throws Exception {
    AppDriver.returningUser();
    app = AppDriver.start();
    assertEquals("OK", app.exec("DeviceSecurityPlugin", "suspendTimeoutLogic", new JSONArray()).get(0).status);

    assertEquals(0, invalidations(61));
    assertTrue(app.scripts().stream().anyMatch(s -> s.contains("App.applicationDidEnterBackground()")));
    assertEquals(1, invalidations(61));
    assertEquals(1, invalidations(10));
  }
}

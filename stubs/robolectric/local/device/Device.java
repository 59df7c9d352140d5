// The phone that the start command and the tests start the app on (test-scoped, as it drives
// Robolectric: stubs/robolectric is compiled with the tests). install(), before the app starts, gives
// Robolectric's device what it lacks of a phone: the "AndroidKeyStore" provider (AndroidKeyStoreProvider),
// the contacts provider (ContactsProvider, contacts from -Dcontacts=FILE), an enrolled fingerprint
// sensor (Robolectric's ShadowFingerprintManager: hardware detected, one finger), a back camera
// (Robolectric's ShadowCamera, announced as the camera feature), an ANDROID_ID, media info for
// every source the media player opens (a length, as a device reads it from the file), and
// the device's default hostname verifier (Android's is OkHttp's; the JVM's refuses every name). The PDF
// renderer's stand-in (ShadowPdfRenderer) is registered in robolectric.properties.
// With -Dserver=DIR it also starts local.server.LocalServer over HTTPS on DIR with the key store
// DIR.p12 (password "changeit"), which this JVM then trusts, and points the settings app.server and
// fundaccount.config.url at it.
package local.device;

import android.app.Application;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.provider.ContactsContract;
import android.provider.Settings;

import java.io.File;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;

import local.server.LocalServer;
import okhttp3.internal.tls.OkHostnameVerifier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;

public final class Device {
  private static LocalServer server;

  private Device() {
  }

  public static void install() {
    Application app = RuntimeEnvironment.getApplication();
    AndroidKeyStoreProvider.install();
    Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
    ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
    sensor.setIsHardwareDetected(true);
    sensor.setDefaultFingerprints(1);
    FeatureInfo camera = new FeatureInfo();
    camera.name = PackageManager.FEATURE_CAMERA;
    ShadowPackageManager features = Shadow.extract(app.getPackageManager());
    features.addSystemAvailableFeature(camera);
    features.setSystemFeature(camera.name, true);
    ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    if (Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
      Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID,
          String.format("%016x", new SecureRandom().nextLong()));
    }
    HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
    String root = System.getProperty("server");
    if (root != null && server == null) {
      try {
        server = new LocalServer(new File(root), new File(root + ".p12"), "changeit");
      } catch (Exception e) {
        throw new IllegalStateException("local server on " + root, e);
      }
      System.setProperty("app.server", server.url());
      System.setProperty("fundaccount.config.url", server.url() + "/configuration/fund-account/zm.json");
      System.out.println("> server: " + server.url());
    }
  }

  /** A finger on the sensor during a prompt: one that matches, or one that does not. */
  public static void finger(boolean matches) {
    ShadowFingerprintManager sensor = Shadow.extract(
        RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
    if (matches) {
      sensor.authenticationSucceeds();
    } else {
      sensor.authenticationFails();
    }
  }
}

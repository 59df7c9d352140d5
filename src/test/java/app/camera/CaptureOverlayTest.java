package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.scb.breezebanking.zm.R;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The camera capture overlay: shown on the decor view, a captured JPEG is saved and shown
 * with cancel/choose, and choose hands its Uri on and removes the overlay. Robolectric opens no
 * camera2 device, so the capture starts from the picture callback the capture button registers.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureOverlayTest {

  @Test
  public void capturedImageIsSavedShownAndChosen() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
    CaptureController controller = new CaptureController(activity, decor);
    List<Uri> picked = new ArrayList<>();
    controller.onPicked = uri -> { picked.add(uri); return kotlin.Unit.INSTANCE; };

    new ShowViewTask(controller, R.layout.camera_capture_overlay, null).run();
    shadowOf(Looper.getMainLooper()).idle();
    View overlay = controller.contentView;
    assertEquals(decor, overlay.getParent());
    assertTrue(controller.cameraView instanceof CameraView);
    assertEquals(View.VISIBLE, controller.buttonCapture.getVisibility());
    assertEquals(View.GONE, controller.buttonChoose.getVisibility());
    assertTrue(controller.buttonChoose.hasOnClickListeners());

    // Robolectric's legacy graphics decode no file Uri into a drawable: the image view records it.
    List<Uri> shown = new ArrayList<>();
    controller.captureImageView = new ImageView(activity) {
      @Override
      public void setImageURI(Uri uri) {
        shown.add(uri);
      }
    };
    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
    Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
    new CaptureClickListener.CaptureCallback(new CaptureClickListener(controller)).invoke(jpeg.toByteArray());
    for (int i = 0; i < 50 && controller.captureUri == null; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    File saved = new File(controller.captureUri.getPath());
    assertTrue(saved.length() > 0);
    assertEquals(View.VISIBLE, controller.captureImageView.getVisibility());
    assertEquals(controller.captureUri, shown.get(0));
    assertEquals(View.VISIBLE, controller.buttonChoose.getVisibility());
    assertEquals(View.GONE, controller.buttonCapture.getVisibility());

    controller.buttonChoose.performClick();
    assertEquals(controller.captureUri, picked.get(0));
    assertNull(controller.contentView);
    assertEquals(-1, decor.indexOfChild(overlay));
  }
}

package app.camera;

import android.media.Image;
import android.media.ImageReader;

import java.nio.ByteBuffer;

public final class ImageDrainListener implements ImageReader.OnImageAvailableListener {
  public final CameraView cameraView;

  public ImageDrainListener(CameraView cameraView) {
    this.cameraView = cameraView;
  }

  @Override
  public final void onImageAvailable(ImageReader reader) {
    Image image = reader.acquireNextImage();
    Image.Plane[] planes;
    try {
      // The acquired image is closed through the call below on both the normal and the failure
      // path.
      kotlin.jvm.internal.Intrinsics.b(image, "image");
      planes = image.getPlanes();
      kotlin.jvm.internal.Intrinsics.b(planes, "planes");
      if (!(planes.length == 0)) {
        Image.Plane plane = planes[0];
        kotlin.jvm.internal.Intrinsics.b(plane, "planes[0]");
        ByteBuffer buffer = plane.getBuffer();
        // Copies plane 0 out of the reader so the buffer can be released; the bytes themselves are
        // not kept.
        byte[] array = new byte[buffer.remaining()];
        buffer.get(array);
        CameraView.onImageDrained(cameraView);
      }
    } catch (Throwable e) {
      // Releases the image with the failure attached, then rethrows it unchanged.
      r.b.m.a.v(image, e);
      throw e;
    }
    if (!(planes.length == 0)) {
      throw null;
    }
    r.b.m.a.v(image, null);
  }
}

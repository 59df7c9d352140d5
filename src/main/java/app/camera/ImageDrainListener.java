/*
 * Receives each image the ImageReader produces, copies the bytes of its first plane into a new
 * array and passes them to the CameraView's picture callback, if one is registered. The image is
 * closed on both the normal and the failing path, so the reader gets its slot back.
 */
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
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(image, "image");
      planes = image.getPlanes();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(planes, "planes");
      // An image with no planes is closed without calling the callback.
      if (!(planes.length == 0)) {
        Image.Plane plane = planes[0];
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(plane, "planes[0]");
        ByteBuffer buffer = plane.getBuffer();
        // Copies plane 0 out of the reader so the buffer can be released, then hands the bytes to
        // the pending capture callback.
        byte[] array = new byte[buffer.remaining()];
        buffer.get(array);
        kotlin.jvm.functions.Function1<byte[], kotlin.Unit> callback = cameraView.getPictureCallback();
        if (callback != null) callback.invoke(array);
      }
    } catch (Throwable e) {
      // Closing before rethrowing frees the reader slot even when decoding or saving inside the
      // callback throws.
      image.close();
      throw e;
    }
    image.close();
  }
}

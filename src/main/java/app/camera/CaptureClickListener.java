/*
 * Handles a click on the capture button by building a still-capture request from the controller's
 * CameraView, registering a CaptureCallback as that view's picture callback, halting the preview
 * stream and issuing one capture aimed at the ImageReader surface. The JPEG bytes later reach
 * CaptureCallback.invoke through the picture callback, which ImageDrainListener calls.
 * CaptureCallback decodes the bytes, rotates them a quarter turn, mirrors them when facing is 0,
 * and hands the bitmap to SaveBitmapTask with SavedUriCallback and SaveErrorCallback attached. Any
 * exception thrown during the click, checked camera exceptions included, is rethrown unchecked.
 */
package app.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.view.Surface;
import android.view.View;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class CaptureClickListener implements View.OnClickListener {
  /**
   * Shared with CaptureCallback, which reads facing, activity and the callbacks from this same
   * controller.
   */
  public final CaptureController owner;

  @Override
  public void onClick(View view) {
    try {
      CameraView cameraView = this.owner.cameraView;
      // An unset cameraView raises an uninitialized-property exception instead of a plain null
      // pointer.
      if(cameraView == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cameraView");
        throw null;
      } else {
        CaptureClickListener.CaptureCallback callback = new CaptureClickListener.CaptureCallback(this);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(callback, "callback");
        CameraDevice cameraDevice = cameraView.cameraDevice;
        ImageReader imageReader = cameraView.imageReader;
        // Without an open device and reader the click does nothing, and no callback is registered.
        if(cameraDevice != null && imageReader != null) {
          // The callback is registered before the capture is sent, so the image that arrives from
          // the reader finds it waiting.
          cameraView.setPictureCallback(callback);
          CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
          if(builder != null) {
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // The flash is forced only when the device reports one and the toggle is on; otherwise
            // exposure runs in plain auto mode.
            boolean flashOn = cameraView.hasFlash() && cameraView.getFlashIsOn();
            builder.set(CaptureRequest.CONTROL_AE_MODE, flashOn ? CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH : CaptureRequest.CONTROL_AE_MODE_ON);
            // JPEG_QUALITY takes a byte in the range 1 to 100.
            builder.set(CaptureRequest.JPEG_QUALITY, (byte)90);
            ImageReader imageReader1 = cameraView.imageReader;
            if(imageReader1 == null) {
              kotlin.jvm.internal.Intrinsics.throwNpe();
              throw null;
            }
            Surface surface1 = imageReader1.getSurface();
            builder.addTarget(surface1);
          }
          CameraCaptureSession session = cameraView.captureSession;
          if(session != null) {
            // Stopping the repeating preview and dropping queued captures lets the still request
            // run next; the preview is not restarted here.
            session.stopRepeating();
            session.abortCaptures();
            // A null builder, from a failed createCaptureRequest, only fails here when a session
            // exists.
            if(builder == null)
            {
              kotlin.jvm.internal.Intrinsics.throwNpe();
              throw null;
            }

            CaptureRequest captureRequest = builder.build();
            // No capture callback is passed, so the picture comes back only through the
            // ImageReader listener.
            session.capture(captureRequest, null, cameraView.backgroundHandler);
          }
        }

      }
    } catch (Throwable e) {
      // rethrow never returns; the throw keyword only satisfies the compiler.
      throw rethrow(e);
    }
  }

  public CaptureClickListener(CaptureController owner) {
    this.owner = owner;
  }

  // Lets checked camera exceptions escape onClick without being declared.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static final class CaptureCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements Function1<byte[], kotlin.Unit> {
    final CaptureClickListener listener;

    @Override
    public kotlin.Unit invoke(byte[] bytes) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(bytes, "data");
      // facing 0 selects mirroring; the controller starts with facing 1.
      boolean mirror = this.listener.owner.facing == 0;
      Bitmap originalBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
      CaptureController controller = this.listener.owner;
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(originalBitmap, "originalBitmap");
      if(controller == null) {
        throw new NullPointerException();
      } else {
        Bitmap bitmap = originalBitmap;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
        Matrix matrix = new Matrix();
        // preScale puts the horizontal flip before the rotation, so the image is mirrored in its
        // own frame and then turned 90 degrees.
        matrix.postRotate(90.0F);
        if(mirror) {
          matrix.preScale(-1.0F, 1.0F);
        }

        // The rotation swaps the dimensions, so a 4000x3000 picture becomes 3000x4000; true turns
        // on filtering.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(rotatedBitmap, "Bitmap.createBitmap(bitm…map.height, matrix, true)");
        File cacheDir = this.listener.owner.activity.getCacheDir();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(cacheDir, "activity.cacheDir");
        String cacheDirPath = cacheDir.getAbsolutePath();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(cacheDirPath, "activity.cacheDir.absolutePath");
        SavedUriCallback onSaved = new SavedUriCallback(this);
        SaveErrorCallback onError = new SaveErrorCallback(this);
        (new SaveBitmapTask(cacheDirPath, rotatedBitmap, onSaved, onError)).execute(new Void[0]);
        return kotlin.Unit.INSTANCE;
      }
    }

    CaptureCallback(CaptureClickListener captureClickListener) {
      super(1);
      this.listener = captureClickListener;
    }
  }
}

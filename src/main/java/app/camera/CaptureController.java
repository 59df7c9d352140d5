package app.camera;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import kotlin.jvm.functions.Function1;

/**
 * Holds the capture screen's views, camera, facing and callbacks, all shared with the click
 * listener and the save callbacks. setCaptureMode switches between shooting, where capture, flip
 * and flash show, and review, where the captured image, cancel and choose show. Fields are
 * assigned from outside after construction, and reading an unset one throws an
 * uninitialized-property exception that names it.
 */
public final class CaptureController {
  public final Activity activity;
  public View contentView;
  public ImageButton buttonCapture;
  public ImageView captureImageView;
  /**
   * Set by SavedUriCallback just before setCaptureMode(true), which then loads it into
   * captureImageView.
   */
  public Uri captureUri;
  public Button buttonExit;
  public Button buttonCancel;
  public Button buttonChoose;
  public ImageButton buttonFlip;
  public ImageButton buttonFlash;
  /**
   * 0 makes CaptureCallback mirror the photo; the constructor starts it at 1.
   */
  public int facing;
  public Function1<? super Uri, kotlin.Unit> onPicked;
  public CameraView cameraView;
  /**
   * Run by SaveErrorCallback when a save fails; may stay null.
   */
  public kotlin.jvm.functions.Function0<kotlin.Unit> onRetry;

  /**
   * true shows the review controls and hides the shooting controls, and false does the reverse.
   * Views are changed one by one, so if a later field is unset the earlier views have already
   * switched when the exception is thrown.
   */
  public final void setCaptureMode(boolean makeCaptureMode) {
    ImageView captureImageView = this.captureImageView;
    if(captureImageView == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("captureImageView");
      throw null;
    } else {
      captureImageView.setVisibility(makeCaptureMode ? View.VISIBLE : View.GONE);
      Button cancelButton = this.buttonCancel;
      if(cancelButton == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("buttonCancel");
        throw null;
      } else {
        cancelButton.setVisibility(makeCaptureMode ? View.VISIBLE : View.GONE);
        Button chooseButton = this.buttonChoose;
        if(chooseButton == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("buttonChoose");
          throw null;
        } else {
          chooseButton.setVisibility(makeCaptureMode ? View.VISIBLE : View.GONE);
          ImageButton flashButton = this.buttonFlash;
          if(flashButton == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("buttonFlash");
            throw null;
          } else {
            flashButton.setVisibility(makeCaptureMode ? View.GONE : View.VISIBLE);
            ImageButton captureButton = this.buttonCapture;
            if(captureButton == null) {
              kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("buttonCapture");
              throw null;
            } else {
              captureButton.setVisibility(makeCaptureMode ? View.GONE : View.VISIBLE);
              ImageButton flipButton = this.buttonFlip;
              if(flipButton == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("buttonFlip");
                throw null;
              } else {
                flipButton.setVisibility(makeCaptureMode ? View.GONE : View.VISIBLE);
                Uri captureUri = this.captureUri;
                // The image is reloaded in either mode when a Uri exists; with no Uri the view
                // keeps whatever it showed before.
                if(captureUri != null) {
                  ImageView imageView = this.captureImageView;
                  if(imageView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("captureImageView");
                    throw null;
                  }

                  imageView.setImageURI(captureUri);
                }

              }
            }
          }
        }
      }
    }
  }

  public final void clear() {
    // Does nothing until contentView is set; otherwise the hiding is posted to the UI thread and
    // happens after clear returns.
    if(this.contentView == null) {
      return;
    }
    this.activity.runOnUiThread(new HideViewTask(this, null));
  }

  public final void closeCamera() {
    CameraView cameraView = this.cameraView;
    if(cameraView == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cameraView");
      throw null;
    }
    // Throws instead when cameraView was never assigned.
    cameraView.closeCameraPreview();
  }

  public CaptureController(Activity activity, ViewParent rootView) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "activity");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(rootView, "rootView");
    this.activity = activity;
    // rootView is only checked for null and is not kept.
    this.facing = 1;
  }
}

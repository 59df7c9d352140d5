/*
 * Handles a successful save by recording the file's Uri on the controller and switching to review
 * mode.
 */
package app.camera;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

public final class SavedUriCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements Function1<Uri, kotlin.Unit> {
  public final CaptureClickListener.CaptureCallback outer;

  public SavedUriCallback(CaptureClickListener.CaptureCallback captureCallback) {
    super(1);
    this.outer = captureCallback;
  }

  @Override
  public kotlin.Unit invoke(Uri uri) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(uri, "uri");
    // Must come before setCaptureMode(true), which reads captureUri to fill the image view.
    this.outer.listener.owner.captureUri = uri;
    this.outer.listener.owner.setCaptureMode(true);
    return kotlin.Unit.INSTANCE;
  }
}

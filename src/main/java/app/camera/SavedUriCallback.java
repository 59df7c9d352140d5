package app.camera;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

public final class SavedUriCallback extends kotlin.jvm.internal.Lambda implements Function1<Uri, kotlin.Unit> {
  public final CaptureClickListener.CaptureCallback outer;

  public SavedUriCallback(CaptureClickListener.CaptureCallback captureCallback) {
    super(1);
    this.outer = captureCallback;
  }

  @Override
  public Object invoke(Object obj) {
    Uri uri = (Uri) obj;
    kotlin.jvm.internal.Intrinsics.f(uri, "uri");
    // Stores the URI before switching modes, because setCaptureMode loads captureUri into the
    // preview image.
    this.outer.listener.owner.captureUri = uri;
    this.outer.listener.owner.setCaptureMode(true);
    return kotlin.Unit.INSTANCE;
  }
}

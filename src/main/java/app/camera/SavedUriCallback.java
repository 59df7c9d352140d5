package app.camera;

import android.net.Uri;

import t.o.a.l;

public final class SavedUriCallback extends t.o.b.h implements l<Uri, t.h> {
  public final CaptureClickListener.CaptureCallback outer;

  public SavedUriCallback(CaptureClickListener.CaptureCallback captureCallback) {
    super(1);
    this.outer = captureCallback;
  }

  @Override
  public Object c(Object obj) {
    Uri uri = (Uri) obj;
    t.o.b.g.f(uri, "uri");
    // Stores the URI before switching modes, because setCaptureMode loads captureUri into the
    // preview image.
    this.outer.listener.owner.captureUri = uri;
    this.outer.listener.owner.setCaptureMode(true);
    return t.h.a;
  }
}

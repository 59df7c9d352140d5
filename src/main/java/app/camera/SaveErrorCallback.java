package app.camera;

import t.o.a.l;

public final class SaveErrorCallback extends t.o.b.h implements l<String, t.h> {
  public final CaptureClickListener.CaptureCallback outer;

  public SaveErrorCallback(CaptureClickListener.CaptureCallback captureCallback) {
    super(1);
    this.outer = captureCallback;
  }

  @Override
  public Object c(Object obj) {
    String str = (String) obj;
    t.o.b.g.f(str, "it");
    // onRetry is optional; when unset, only the capture state is cleared.
    t.o.a.a<t.h> onRetry = this.outer.listener.owner.onRetry;
    if (onRetry != null) {
      onRetry.a();
    }
    // Runs after the retry hook, so the hook still sees the pre-clear state.
    this.outer.listener.owner.clear();
    return t.h.a;
  }
}

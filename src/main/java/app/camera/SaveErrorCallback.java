/*
 * Handles a failed save by running the controller's onRetry, if one is set, and then clearing the
 * capture view; the message must be non-null but is not used.
 */
package app.camera;

import kotlin.jvm.functions.Function1;

public final class SaveErrorCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements Function1<String, kotlin.Unit> {
  public final CaptureClickListener.CaptureCallback outer;

  public SaveErrorCallback(CaptureClickListener.CaptureCallback captureCallback) {
    super(1);
    this.outer = captureCallback;
  }

  @Override
  public kotlin.Unit invoke(String message) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(message, "it");
    kotlin.jvm.functions.Function0<kotlin.Unit> onRetry = this.outer.listener.owner.onRetry;
    if (onRetry != null) {
      onRetry.invoke();
    }
    this.outer.listener.owner.clear();
    return kotlin.Unit.INSTANCE;
  }
}

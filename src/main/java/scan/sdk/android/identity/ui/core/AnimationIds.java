package scan.sdk.android.identity.ui.core;

import com.sc.rdc.ui.androidlib.daon.R;

/** The capture module's window-animation styles the screens use. */
public final class AnimationIds {
  public static final int animation_slide_up_down = R.style.animation_slide_up_down;
}

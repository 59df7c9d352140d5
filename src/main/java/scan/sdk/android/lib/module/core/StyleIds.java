package scan.sdk.android.lib.module.core;

import com.sc.rdc.ui.androidlib.daon.R;

/** The capture module's style resources the screens use. */
public final class StyleIds {
  public static final int dialog_fragment_full_screen = R.style.dialog_fragment_full_screen;
  public static final int animation_fade = R.style.animation_fade;
}

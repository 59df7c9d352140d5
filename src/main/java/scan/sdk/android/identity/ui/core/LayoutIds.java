package scan.sdk.android.identity.ui.core;

import com.sc.rdc.ui.androidlib.daon.R;

/** The capture module's layout resources the screens use. */
public final class LayoutIds {
  public static final int fragment_flip = R.layout.fragment_flip;
  public static final int fragment_guide = R.layout.fragment_guide;
  public static final int fragment_guide_more_info = R.layout.fragment_guide_more_info;
}

package scan.sdk.android.lib.module.core;

import com.sc.rdc.ui.androidlib.daon.R;

/** The capture module's layout resources the screens use. */
public final class LayoutIds {
  public static final int fragment_alert = R.layout.fragment_alert;
  public static final int fragment_document_manual = R.layout.fragment_document_manual;
}

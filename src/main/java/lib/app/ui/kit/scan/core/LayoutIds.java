package lib.app.ui.kit.scan.core;

import com.sc.rdc.ui.androidlib.daon.R;

/** The capture module's layout resources the screens use. */
public final class LayoutIds {
  public static final int fragment_document = R.layout.fragment_document;
}

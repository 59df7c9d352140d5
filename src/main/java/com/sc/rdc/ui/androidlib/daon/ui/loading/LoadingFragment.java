/*
 * Shows a full-screen loading dialog. onCreate picks a full-screen theme, onCreateView inflates
 * the loading layout, and onStart stretches the dialog window to fill its parent. The tag is a
 * fixed string exposed through TaggedFragment's getFragmentTag.
 */
package com.sc.rdc.ui.androidlib.daon.ui.loading;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.sc.rdc.ui.androidlib.daon.R;
import com.sc.rdc.ui.androidlib.daon.ui.TaggedFragment;


public final class LoadingFragment extends DialogFragment implements TaggedFragment {
  /**
   * Companion has no members besides a constructor that ignores its argument.
   */
  public static final Companion Companion = new Companion(null);

  public final String fragmentTag;

  public static final class Companion {
    public Companion(Object defaultConstructorMarker) {
    }
  }

  public LoadingFragment() {
    // Every instance gets the same tag string.
    this.fragmentTag = "daon_scan_loading_fragment";
  }

  @Override
  public String getFragmentTag() {
    return this.fragmentTag;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The full-screen look comes from the theme passed here.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_fragment_full_screen);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The view is not attached here, since the returned view becomes the dialog's content.
    return inflater.inflate(R.layout.fragment_loading, container, false);
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    // getDialog is null when the fragment is not shown as a dialog, and the window can also be
    // null; in either case the size is left unchanged.
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // Setting the size after the window exists overrides the dialog's default wrap-content
        // size.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      }
    }
  }
}

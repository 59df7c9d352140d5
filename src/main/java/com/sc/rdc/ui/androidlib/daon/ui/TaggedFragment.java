package com.sc.rdc.ui.androidlib.daon.ui;

/** A fragment shown under a tag of its own. */
public interface TaggedFragment {
  String getFragmentTag();
}

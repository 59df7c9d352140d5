/*
 * Wraps a fragment as a no-argument function that returns it, so the fragment can be passed
 * wherever an owner producer is expected.
 */
package com.sc.rdc.ui.androidlib.daon.ui.review;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFragmentProducer extends Lambda<Fragment> implements Function0<Fragment> {
  public final Fragment fragment;

  @Override
  public Fragment invoke() {
    return this.fragment;
  }

  public OwnerFragmentProducer(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}

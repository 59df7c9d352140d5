/*
 * Kotlin Function0 that returns the fragment given at construction. FaceFragment uses it as the
 * owner producer for ViewModelStoreSupplier.
 */
package com.sc.rdc.ui.androidlib.daon.ui.face;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {
  public final Fragment fragment;

   public FragmentSupplier(Fragment fragment) {
    super(0);
    this.fragment = fragment;
   }

   @Override
   public Fragment invoke() {
      return this.fragment;
   }
}

/*
 * Turns an owner producer into a ViewModelStore producer. Each call invokes the wrapped function,
 * casts the result to ViewModelStoreOwner and returns that owner's store, so the result must
 * implement that interface or the cast throws.
 */
package com.sc.rdc.ui.androidlib.daon.ui.review;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
  public final Function0 ownerProducer;

  @Override
  public ViewModelStore invoke() {
    ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
    return viewModelStore;
  }

  public ViewModelStoreProducer(Function0 ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }
}

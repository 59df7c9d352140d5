/*
 * Kotlin Function0 that asks its producer for a ViewModelStoreOwner on each call and returns that
 * owner's ViewModelStore. createViewModelLazy uses it to decide where FaceViewModel is kept.
 */
package com.sc.rdc.ui.androidlib.daon.ui.face;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
  public final Function0<? extends ViewModelStoreOwner> ownerProducer;

   public ViewModelStoreSupplier(Function0<? extends ViewModelStoreOwner> ownerProducer) {
     super(0);
     this.ownerProducer = ownerProducer;
   }

   @Override
   public ViewModelStore invoke() {
     // The owner is looked up when the view model is first needed, not when this object is built.
     ViewModelStore viewModelStore = this.ownerProducer.invoke().getViewModelStore();
     Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "ownerProducer().viewModelStore");
     return viewModelStore;
   }
}

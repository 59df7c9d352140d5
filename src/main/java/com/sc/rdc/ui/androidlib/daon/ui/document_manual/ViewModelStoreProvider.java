/*
 * Resolves a view model store on demand: each invoke calls the owner producer and returns that
 * owner's store, and the fragment's view model lazy calls it when it builds its model.
 */
package com.sc.rdc.ui.androidlib.daon.ui.document_manual;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   public final Function0 ownerProducer;

   @Override
   public ViewModelStore invoke() {
      // A producer result that is not a ViewModelStoreOwner makes the cast throw
      // ClassCastException.
      ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
      Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "ownerProducer().viewModelStore");
      return viewModelStore;
   }

   public ViewModelStoreProvider(Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }
}

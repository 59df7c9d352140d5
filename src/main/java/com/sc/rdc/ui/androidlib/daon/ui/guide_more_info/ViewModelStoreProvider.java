/*
 * Supplies the ViewModelStore that the view model lazy looks up. Each call runs the owner producer
 * and returns that owner's store. GuideMoreInfoFragment passes a FragmentProvider, so the store is
 * the fragment's own.
 */
package com.sc.rdc.ui.androidlib.daon.ui.guide_more_info;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The owner producer's result is cast to ViewModelStoreOwner, so a producer returning anything else fails at
 * lookup.
 */
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        // A null store fails this check with an exception instead of being returned.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}

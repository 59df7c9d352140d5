package com.sc.rdc.ui.androidlib.daon.ui.flip;

import o.r.d0;
import o.r.e0;

import t.o.a.a;
import t.o.b.g;
import t.o.b.h;

/**
 * The owner producer's result is cast to e0, so a producer returning anything else fails at
 * lookup.
 */
public final class ViewModelStoreProvider extends h implements a<d0> {
    public final a ownerProducer;

    public ViewModelStoreProvider(a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final d0 a() {
        d0 viewModelStore = ((e0) this.ownerProducer.a()).getViewModelStore();
        g.b(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}

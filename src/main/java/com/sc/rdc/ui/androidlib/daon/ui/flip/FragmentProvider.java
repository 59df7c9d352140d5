package com.sc.rdc.ui.androidlib.daon.ui.flip;

import androidx.fragment.app.Fragment;

import t.o.a.a;
import t.o.b.h;

/**
 * Returns the fragment it was built with, which acts as the view model store owner.
 */
public final class FragmentProvider extends h implements a<Fragment> {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment a() {
        return this.fragment;
    }
}

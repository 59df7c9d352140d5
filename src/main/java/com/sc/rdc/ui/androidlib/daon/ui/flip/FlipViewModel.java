package com.sc.rdc.ui.androidlib.daon.ui.flip;

import o.r.o_2;
import o.r.w_2;

import t.h;
import t.o.a.a;

/**
 * Texts and callbacks for the flip screen. FlipFragment assigns the callbacks, and they may be
 * null.
 */
public final class FlipViewModel extends w_2 {

    public final o_2<String> titleText;
    public final o_2<String> messageText;
    public final o_2<String> buttonText;
    public a<h> onSuccess;
    public a<h> onFailure;

    public FlipViewModel() {
        super();
        this.titleText = new o_2();
        this.messageText = new o_2();
        this.buttonText = new o_2();

    }

}

package com.sc.rdc.ui.androidlib.daon.ui.guide;

import app.capture.entity.GuideMoreInfoEntity;

import o.r.o_2;
import o.r.w_2;

import t.h;
import t.o.a.a;

/**
 * State for the guide screen. GuideFragment sets iconResId from isFace. selectedInfo starts null,
 * and while it is null the action button has no effect.
 */
public final class GuideViewModel extends w_2 {

    public final o_2<String> titleText;
    public final o_2<String> messageText;
    public final o_2<Integer> iconResId;
    public final o_2<String> subtitleText;
    public final o_2<Integer> hintResId;
    public final o_2<String> hintText;
    public a<h> onSuccess;
    public a<h> onFailure;
    public GuideMoreInfoEntity selectedInfo;


    public GuideViewModel() {
        super();
        this.titleText = new o_2();
        this.messageText = new o_2();
        this.iconResId = new o_2();
        this.subtitleText = new o_2();
        this.hintResId = new o_2();
        this.hintText = new o_2();
    }

}

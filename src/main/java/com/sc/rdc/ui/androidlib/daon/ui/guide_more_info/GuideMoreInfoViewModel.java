package com.sc.rdc.ui.androidlib.daon.ui.guide_more_info;

import o.r.o_2;
import o.r.w_2;

public final class GuideMoreInfoViewModel extends w_2 {

    /**
     * Only GuideMoreInfoFragment sets this, and only for face guides.
     */
    public final o_2<Integer> iconResId = new o_2(null);
    public final o_2<String> titleText = new o_2();
    public final o_2<String> descriptionText = new o_2();
    public final o_2<String> noteText = new o_2();

}

/*
 * ViewPager whose swiping can be switched off through setPagingEnabled; it starts enabled.
 */
package com.sc.retail.scmobile.intro_slides;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public boolean pagingEnabled;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pagingEnabled = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When paging is disabled this returns false without calling super, so the pager ignores
        // the gesture.
        return this.pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting while disabled leaves touches to child views instead of letting the
        // pager claim them as a swipe.
        return this.pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}

/*
 * Gives each child the layout's full size and puts it at the top-left, measuring it with exact
 * specs before placing it.
 */
package com.microblink.view.viewfinder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Layout that stretches every child over its whole area.
 */
public final class FillLayout extends ViewGroup {
    public FillLayout(Context context) {
        super(context);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        final int childHeight = b - t;
        final int childWidth = r - l;

        for (int i = 0; i < count; ++i) {
            final View child = getChildAt(i);

            // EXACTLY specs force the child to this size whatever it would request.
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
            // Child coordinates are relative to this layout, so the origin is 0,0 rather than l
            // and t.
            child.layout(0, 0, childWidth, childHeight);
        }
    }
}

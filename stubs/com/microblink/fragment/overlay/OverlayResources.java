// Stand-in for com.microblink.fragment.overlay.OverlayResources: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.fragment.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/** The resources of an overlay, read from its style (theme attribute, else the default style). */
public abstract class OverlayResources {
    private TypedArray attributes;

    protected OverlayResources(Context context, int defStyleAttr, int defStyleRes) {
        attributes = context.obtainStyledAttributes(null, getStyleable(), defStyleAttr, defStyleRes);
    }

    /** The styleable the resources are read from (the SDK's classes name it either way). */
    public int[] getStyleable() { return getStyleableIds(); }

    public int[] getStyleableIds() { return getStyleable(); }

    protected Drawable getDrawable(int index) { return attributes.getDrawable(index); }

    protected int getColor(int index) { return attributes.getColor(index, 0); }

    protected int getResourceId(int index) { return attributes.getResourceId(index, 0); }

    protected int getTextAppearance(int index) { return getResourceId(index); }

    public void cleanup() {
        attributes.recycle();
    }
}

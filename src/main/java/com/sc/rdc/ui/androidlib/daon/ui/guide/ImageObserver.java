/*
 * Applies each icon resource id posted to the guide view model to the GIF view in the guide
 * layout.
 */
package com.sc.rdc.ui.androidlib.daon.ui.guide;

import app.databinding.ViewIds;
import app.ocr.ui.binding.GuideBinding;

import androidx.lifecycle.Observer;

import pl.droidsonroids.gif.GifImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ImageObserver<T> implements Observer {
    public final GuideBinding binding;

    public ImageObserver(GuideBinding guideBinding) {
        this.binding = guideBinding;
    }

    @Override
    public final void onChanged(Object t) {
        GifImageView view = (GifImageView) this.binding.getRoot().findViewById(ViewIds.imageView);
        Integer it = (Integer) t;
        // A null value fails this check and throws, so only non-null ids may be posted.
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        view.setImageResource(it.intValue());
    }
}

package com.sc.rdc.ui.androidlib.daon.ui.guide;

import app.databinding.ViewIds;
import app.ocr.ui.binding.GuideBinding;

import o.r.p_2;

import pl.droidsonroids.gif.GifImageView;

import t.o.b.g;

public final class ImageObserver<T> implements p_2 {
    public final GuideBinding binding;

    public ImageObserver(GuideBinding guideBinding) {
        this.binding = guideBinding;
    }

    /**
     * The image view is looked up on every call. A null value throws instead of clearing the
     * image, unlike InfoImageObserver.
     */
    @Override
    public final void d(Object t) {
        GifImageView view = (GifImageView) this.binding.f.findViewById(ViewIds.imageView);
        Integer it = (Integer) t;
        g.b(it, "it");
        view.setImageResource(it.intValue());
    }
}

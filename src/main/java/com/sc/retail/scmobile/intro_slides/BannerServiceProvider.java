package com.sc.retail.scmobile.intro_slides;

import app.intro.BannerRepository;

import t.o.b.h;

/**
 * Factory that supplies the BannerService implementation, a new BannerRepository on each call.
 */
public final class BannerServiceProvider extends h implements t.o.a.a<BannerService> {
    @Override
    public BannerService a() {
        return new BannerRepository();
    }

    /**
     * Single shared factory, used by the view model's lazy initialiser.
     */
    public static final com.sc.retail.scmobile.intro_slides.BannerServiceProvider INSTANCE = new com.sc.retail.scmobile.intro_slides.BannerServiceProvider();

    public BannerServiceProvider() {
        super(0);
    }
}

package com.sc.retail.scmobile.intro_slides;

import java.util.Map;

import o.r.w_2;

import r.b.d;
import r.b.m.a;

import t.b;
import t.o.b.h;

/**
 * View model for the intro slides that builds the banner service and banner loading lazily.
 */
public final class FragmentIntroSlideViewModel extends w_2 {
    public final b bannerService;
    public final b banners;

    public FragmentIntroSlideViewModel() {
        super();
        // The service is created only on first getValue, through BannerServiceProvider.
        this.bannerService = a.V(BannerServiceProvider.INSTANCE);
        final class BannersLoader extends h implements t.o.a.a<d<Map<String, Banner>>> {
            BannersLoader() {
                super(0);
            }

            @Override
            public d<Map<String, Banner>> a() {
                // An empty path is passed, so the service decides where banners come from.
                return ((BannerService) FragmentIntroSlideViewModel.this.bannerService.getValue()).banners("");
            }
        }
        // Banners load once on first access and are reused on later reads.
        this.banners = a.V(new BannersLoader());
    }
}

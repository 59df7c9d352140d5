package com.sc.retail.scmobile.intro_slides;

import java.util.Map;

import r.b.d;

import y.c0.e_2;
import y.c0.v_2;

/**
 * Service interface for loading banners, keyed by name, from the path passed to banners.
 */
public interface BannerService {
    @e_2
    d<Map<String, Banner>> banners(@v_2 String path);

    final class BannerServiceHolder {
        public static final com.sc.retail.scmobile.intro_slides.BannerService.BannerServiceHolder INSTANCE = new com.sc.retail.scmobile.intro_slides.BannerService.BannerServiceHolder();
    }

    /**
     * Shared holder instance exposed on the interface as Companion.
     */
    com.sc.retail.scmobile.intro_slides.BannerService.BannerServiceHolder Companion = com.sc.retail.scmobile.intro_slides.BannerService.BannerServiceHolder.INSTANCE;
}

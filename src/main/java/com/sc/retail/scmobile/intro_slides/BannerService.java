/*
 * Retrofit contract that returns a map of Banner objects keyed by string as an RxJava Observable,
 * fetched from the URL path supplied on each call; Companion exposes a single shared holder
 * instance.
 */
package com.sc.retail.scmobile.intro_slides;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface BannerService {
    @GET
    Observable<Map<String, Banner>> banners(@Url String path);

    final class BannerServiceHolder {
        public static final com.sc.retail.scmobile.intro_slides.BannerService.BannerServiceHolder INSTANCE = new com.sc.retail.scmobile.intro_slides.BannerService.BannerServiceHolder();
    }

    com.sc.retail.scmobile.intro_slides.BannerService.BannerServiceHolder Companion = com.sc.retail.scmobile.intro_slides.BannerService.BannerServiceHolder.INSTANCE;
}

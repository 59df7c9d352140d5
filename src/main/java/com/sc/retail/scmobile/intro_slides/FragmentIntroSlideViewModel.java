/*
 * ViewModel that holds the banner service and the banner request behind two Kotlin lazy values.
 * Nothing is created when the ViewModel is built. The first read of banners reads bannerService,
 * which constructs the BannerRepository, then asks it for the banner Observable. Each lazy value
 * computes once and keeps its result for the ViewModel's lifetime.
 */
package com.sc.retail.scmobile.intro_slides;

import java.util.Map;

import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentIntroSlideViewModel extends ViewModel {
    public final Lazy<BannerService> bannerService;
    public final Lazy<Observable<Map<String, Banner>>> banners;

    public FragmentIntroSlideViewModel() {
        super();
        // The repository is built on the first getValue call, not here.
        this.bannerService = LazyKt.lazy(BannerServiceProvider.INSTANCE);
        final class BannersLoader extends Lambda<Observable<Map<String, Banner>>> implements Function0<Observable<Map<String, Banner>>> {
            BannersLoader() {
                super(0);
            }

            @Override
            public Observable<Map<String, Banner>> invoke() {
                // Reading bannerService here is what forces the repository to be created if
                // banners is read first.
                return ((BannerService) FragmentIntroSlideViewModel.this.bannerService.getValue()).banners("");
            }
        }
        this.banners = LazyKt.lazy(new BannersLoader());
    }
}

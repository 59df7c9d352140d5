/*
 * Banner source behind the BannerService interface: the url is only checked for null, so a null
 * url throws before any Observable exists. Subscribers get a single item followed by completion,
 * as Observable.just always does.
 */
package app.intro;

import com.sc.retail.scmobile.intro_slides.Banner;
import com.sc.retail.scmobile.intro_slides.BannerService;

import io.reactivex.Observable;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BannerRepository implements BannerService {
    // No banners are fetched; always emits an empty map.
    @Override public Observable<Map<String, Banner>> banners(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Map<String, Banner> emptyMap = MapsKt.emptyMap();
        Observable<Map<String, Banner>> just = Observable.just(emptyMap);
        Intrinsics.checkExpressionValueIsNotNull(just, "Observable.just(mapOf())");
        return just;
    }
}

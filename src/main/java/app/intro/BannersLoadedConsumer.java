/*
 * RxJava consumer that hands each emitted result to the fragment's loadWelcomeBanner. The result
 * is cast to Map, so any other type throws ClassCastException, and a null result fails the check.
 */
package app.intro;

import com.sc.retail.scmobile.intro_slides.FragmentIntroSlide;

import java.util.Map;

public final class BannersLoadedConsumer<T> implements io.reactivex.functions.Consumer {
    public final FragmentIntroSlide fragment;

    public BannersLoadedConsumer(FragmentIntroSlide fragmentIntroSlide) {
        this.fragment = fragmentIntroSlide;
    }

    @Override // Consumer
    public void accept(Object result) {
        Map map = (Map) result;
        FragmentIntroSlide fragmentIntroSlide = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(map, "result");
        fragmentIntroSlide.loadWelcomeBanner(map);
    }
}

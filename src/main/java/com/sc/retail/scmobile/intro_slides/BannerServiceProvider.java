/*
 * Zero-argument Kotlin function object that builds a new BannerRepository each time it is invoked;
 * FragmentIntroSlideViewModel passes INSTANCE to lazy.
 */
package com.sc.retail.scmobile.intro_slides;

import app.intro.BannerRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BannerServiceProvider extends Lambda<BannerService> implements Function0<BannerService> {
    @Override
    public BannerService invoke() {
        return new BannerRepository();
    }

    public static final com.sc.retail.scmobile.intro_slides.BannerServiceProvider INSTANCE = new com.sc.retail.scmobile.intro_slides.BannerServiceProvider();

    public BannerServiceProvider() {
        // Zero is the arity passed to the Lambda base, matching Function0.
        super(0);
    }
}

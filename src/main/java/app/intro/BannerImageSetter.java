/*
 * Kotlin function callback that receives a loaded Bitmap and shows it in the bannerImageView of
 * the fragment given at construction. When the fragment has no view, or that view has no such
 * child, the bitmap is dropped with no error; a null bitmap fails the non-null check before any
 * lookup.
 */
package app.intro;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.sc.retail.scmobile.intro_slides.FragmentIntroSlide;
import com.scb.breezebanking.zm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BannerImageSetter extends Lambda<Unit> implements Function1<Bitmap, Unit> {
    public final FragmentIntroSlide fragment;

    public BannerImageSetter(FragmentIntroSlide fragmentIntroSlide) {
        super(1);
        this.fragment = fragmentIntroSlide;
    }

    @Override // Function1
    public Unit invoke(Bitmap bitmap) {
        Intrinsics.checkParameterIsNotNull(bitmap, "it");
        View view = this.fragment.getView();
        ImageView imageView = (ImageView) (view != null ? view.findViewById(R.id.bannerImageView) : null);
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
        return Unit.INSTANCE;
    }
}

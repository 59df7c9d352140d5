package app.intro;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.sc.retail.scmobile.intro_slides.FragmentIntroSlide;
import com.scb.breezebanking.zm.R;

import t.o.a.l;

/**
 * Takes one argument, as super(1) declares. A missing view or image view skips the bitmap without
 * error.
 */
public final class BannerImageSetter extends t.o.b.h implements l<Bitmap, t.h> {
    public final FragmentIntroSlide fragment;

    public BannerImageSetter(FragmentIntroSlide fragmentIntroSlide) {
        super(1);
        this.fragment = fragmentIntroSlide;
    }

    @Override // t.o.a.l
    public t.h c(Bitmap bitmap) {
        t.o.b.g.f(bitmap, "it");
        View view = this.fragment.getView();
        // getView() is null once the fragment's view is gone, so the lookup must be guarded.
        ImageView imageView = (ImageView) (view != null ? view.findViewById(R.id.bannerImageView) : null);
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
        return t.h.a;
    }
}

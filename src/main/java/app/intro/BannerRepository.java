package app.intro;

import com.sc.retail.scmobile.intro_slides.Banner;
import com.sc.retail.scmobile.intro_slides.BannerService;

import java.util.Map;

import t.j.k;

public final class BannerRepository implements BannerService {
    // No banners are fetched; always emits an empty map.
    @Override public r.b.d<Map<String, Banner>> banners(String url) {
        // Rejects a null url up front even though the url is never used to fetch anything.
        t.o.b.g.f(url, "url");
        k emptyMap = k.a;
        r.b.l.b.b.a(emptyMap, "The item is null");
        // The emitted map is always empty, so subscribers run their no-banner path.
        r.b.l.e.b.c just = new r.b.l.e.b.c(emptyMap);
        t.o.b.g.b(just, "Observable.just(mapOf())");
        return just;
    }
}

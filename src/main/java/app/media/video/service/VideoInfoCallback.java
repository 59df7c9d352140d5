package app.media.video.service;

import com.sc.retail.scmobile.base.BaseService;
import com.sc.retail.scmobile.video.service.model.VideoInfo;

import java.util.List;

import y.w_2;

/**
 * Passes the decoded list to the callback, or an Exception carrying response.a.h when response.a()
 * is false.
 */
public class VideoInfoCallback implements y.d<List<VideoInfo>> {

    public final BaseService.Callback callback;

    public VideoInfoCallback(PreLoginVideoService service, BaseService.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void a(y.b<List<VideoInfo>> call, Throwable t) {
        // Wraps the Throwable so the callback always receives an Exception.
        this.callback.onError(new Exception(t));
    }

    @Override
    public void b(y.b<List<VideoInfo>> call, w_2<List<VideoInfo>> response) {
        if (response.a()) {
            this.callback.onSuccess(response.b);
        } else {
            this.callback.onError(new Exception("Response: " + response.a.h));
        }
    }

}

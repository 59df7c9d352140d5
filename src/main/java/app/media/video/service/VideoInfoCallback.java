/*
 * Adapts a Retrofit pre-login video info call to BaseService.Callback; a transport failure is
 * wrapped in an Exception and passed to onError.
 */
package app.media.video.service;

import com.sc.retail.scmobile.base.BaseService;
import com.sc.retail.scmobile.video.service.model.VideoInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes the decoded list to the callback, or an Exception carrying the HTTP status code when
 * response.isSuccessful() is false.
 */
public class VideoInfoCallback implements Callback<List<VideoInfo>> {

    public final BaseService.Callback callback;

    /**
     * The service argument is not kept; only the callback is stored.
     */
    public VideoInfoCallback(PreLoginVideoService service, BaseService.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<List<VideoInfo>> call, Throwable t) {
        this.callback.onError(new Exception(t));
    }

    @Override
    public void onResponse(Call<List<VideoInfo>> call, Response<List<VideoInfo>> response) {
        if (response.isSuccessful()) {
            // A successful response can still carry a null body, which is passed on unchanged.
            this.callback.onSuccess(response.body());
        } else {
            this.callback.onError(new Exception("Response: " + response.raw().code()));
        }
    }

}

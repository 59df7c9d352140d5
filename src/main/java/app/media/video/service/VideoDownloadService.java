/*
 * Retrofit client that downloads a video URL and writes it to a fixed file path, with its
 * callbacks running on a dedicated single-thread executor. execute expects the input to be the
 * video URL String, and FileWriteCallback reads filePath from this instance when the response
 * arrives.
 */
package app.media.video.service;

import com.sc.retail.scmobile.base.BaseService;
import com.sc.retail.scmobile.video.service.DownloadService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util.ConfigUtils;
import retrofit2.Retrofit;

public class VideoDownloadService implements BaseService {

    public DownloadService downloadService;
    public String filePath;

    public VideoDownloadService(String baseUrl, String filePath) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ConfigUtils.serverUrl(baseUrl));
        // A single-thread executor is passed to the builder, which rejects null.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Retrofit's default Android callback executor is the main thread; with this executor,
        // FileWriteCallback's file writing runs on the executor's thread instead.
        builder.callbackExecutor(executor);
        this.downloadService = builder.build().create(DownloadService.class);
        this.filePath = filePath;
    }

    @Override
    public void execute(Object input, Callback callback) {
        // A non-String input throws ClassCastException here, before any request is made.
        String videoUrl = (String) input;
        this.downloadService.download(videoUrl).enqueue(new FileWriteCallback(this, callback));
    }
}

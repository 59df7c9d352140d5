package app.media.video.service;

import com.sc.retail.scmobile.base.BaseService;
import com.sc.retail.scmobile.video.service.DownloadService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import y.x_2;
import y.z_2;

/**
 * Downloads a video URL into the single filePath fixed at construction, so every download writes
 * over the same file.
 */
public class VideoDownloadService implements BaseService {

    public DownloadService downloadService;
    public String filePath;

    public VideoDownloadService(String baseUrl, String filePath) {
        x_2.b builder = new x_2.b();
        builder.a(baseUrl);
        // A single-thread executor is passed to the builder; z_2.b rejects null with the given
        // message.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        z_2.b(executor, "executor == null");
        builder.f = executor;
        this.downloadService = builder.b().b(DownloadService.class);
        this.filePath = filePath;
    }

    @Override
    public void execute(Object input, Callback callback) {
        // input must be a String URL; any other type throws ClassCastException.
        String videoUrl = (String) input;
        this.downloadService.download(videoUrl).z(new FileWriteCallback(this, callback));
    }
}

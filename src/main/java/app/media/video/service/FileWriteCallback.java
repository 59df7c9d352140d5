/*
 * Retrofit callback that streams a downloaded response body into the file path held by the owning
 * VideoDownloadService and reports the outcome through a BaseService.Callback. A failed call, an
 * unsuccessful status or a null body goes to onError. Otherwise any missing parent folders and the
 * file are created, the bytes are copied in 8 KiB chunks, and onSuccess receives the file's
 * absolute path. Both streams are closed in the finally block.
 */
package app.media.video.service;

import com.sc.retail.scmobile.base.BaseService;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FileWriteCallback implements Callback<ResponseBody> {

    /**
     * The service's filePath is read only when the response arrives, so it must be set before the
     * download completes.
     */
    public final VideoDownloadService service;
    public final BaseService.Callback callback;

    public FileWriteCallback(VideoDownloadService service, BaseService.Callback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        callback.onError(new IOException(t));
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        String filePath = this.service.filePath;
        BaseService.Callback callback = this.callback;

        OutputStream output = null;
        File file = new File(filePath);
        // A non-2xx status or a null body stops here, before the file or any stream is opened; for
        // example, a 404 gives "HTTP 404".
        if (!response.isSuccessful() || response.body() == null) {
            callback.onError(new IOException("HTTP " + response.code()));
            return;
        }
        InputStream input = response.body().byteStream();
        if (!file.exists()) {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            try {
                file.createNewFile();
            } catch(IOException e) {
                callback.onError(e);
            }
        }
        try {
            output = new BufferedOutputStream(new FileOutputStream(file));
            // The buffer holds 8 * 1024 = 8192 bytes. Each pass writes only the count actually
            // read, so a short final chunk is not padded.
            byte[] buffer = new byte[8 * 1024];
            int read;
            while ((read = input.read(buffer, 0, buffer.length)) != -1) {
                output.write(buffer, 0, read);
            }
            output.flush();
            callback.onSuccess(file.getAbsolutePath());
        } catch (IOException e) {
            callback.onError(e);
        } finally {
            try {
                input.close();
            } catch (IOException e) {
                callback.onError(e);
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    callback.onError(e);
                }
            }
        }
    }

}

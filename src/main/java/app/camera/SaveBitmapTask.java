/*
 * Writes a bitmap as a quality-100 JPEG into a "file" folder under the given cache directory on
 * the AsyncTask background thread. It records either the file's Uri or an error message in fields
 * that onPostExecute reads on the main thread, which then calls onSaved or onError. Those two
 * fields carry the result from one thread to the other.
 */
package app.camera;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import kotlin.jvm.functions.Function1;

public final class SaveBitmapTask extends AsyncTask<Void, Void, Void> {
  public final String cacheDirPath;
  public final Bitmap bitmap;
  public final Function1<Uri, kotlin.Unit> onSaved;
  public final Function1<String, kotlin.Unit> onError;
  /**
   * At most one of these is set: savedUri after a successful write, errorMessage after an
   * IOException.
   */
  public Uri savedUri;
  public String errorMessage;

  @Override
  public Void doInBackground(Void... params) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "params");
    File cacheDir = new File(this.cacheDirPath + File.separator + "file" + File.separator);
    // The result of mkdirs is ignored; if the folder is missing, FileOutputStream throws
    // FileNotFoundException, which is caught below as an IOException.
    cacheDir.mkdirs();
    Bitmap bitmap = this.bitmap;

    try {
      // The name comes from the current time in milliseconds, so two saves in the same millisecond
      // share one file name.
      File file = new File(cacheDir, "image_" + (new Date()).getTime() + ".jpg");
      FileOutputStream out = new FileOutputStream(file);
      Throwable cause = null;

      try {
        // A false return from compress becomes an IOException so that it is reported through
        // errorMessage.
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
          throw new IOException("Could not write image to " + file.getPath());
        }
        this.savedUri = Uri.fromFile(file);
      } catch (Throwable e) {
        cause = e;
        throw e;
      } finally {
        // Closes the stream, and a failure while closing is added to any earlier exception as
        // suppressed.
        kotlin.io.CloseableKt.closeFinally(out, cause);
      }
    } catch (IOException e) {
      this.errorMessage = e.getMessage();
    }

    return null;
  }

  @Override
  public void onPostExecute(Void result) {
    super.onPostExecute(result);
    Uri savedUri = this.savedUri;
    if(savedUri != null) {
      this.onSaved.invoke(savedUri);
    } else {
      String errorMessage = this.errorMessage;
      // If the exception had a null message, neither callback runs.
      if(errorMessage != null) {
        this.onError.invoke(errorMessage);
      }

    }
  }

  public SaveBitmapTask(String cacheDirPath, Bitmap bitmap, Function1<? super Uri, kotlin.Unit> callback, Function1<? super String, kotlin.Unit> errorCallback) {
    super();
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(cacheDirPath, "cacheDirPath");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(callback, "callback");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(errorCallback, "errorCallback");
    this.cacheDirPath = cacheDirPath;
    this.bitmap = bitmap;
    // The casts only narrow the callbacks' declared input types, which Function1 accepts because
    // it consumes its argument.
    this.onSaved = (Function1<Uri, kotlin.Unit>) callback;
    this.onError = (Function1<String, kotlin.Unit>) errorCallback;
  }
}

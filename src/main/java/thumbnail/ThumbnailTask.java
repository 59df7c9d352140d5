/*
 * Background task that writes a bitmap as a full-size JPEG and as a scaled thumbnail into the
 * DocumentStore documents folder, then reports the saved name on the main thread. doInBackground
 * sets resultName only after both files are written, and onPostExecute calls the callback only
 * when resultName is set, so an IOException means the callback is not called.
 */
package thumbnail;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import app.util.text.StringHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ThumbnailTask extends AsyncTask {
	public final String name;
	public final File cacheDir;
	public final float scale;
	public final Bitmap bitmap;
	public final Quality quality;
	public final Function1<String, Unit> callback;

	/**
	 * Stays null unless both writes succeed.
	 */
	public String resultName;

	public ThumbnailTask(String name, File cacheDir, float scale, Bitmap bitmap,
	                     Quality quality, Function1 callback, int flags) {
		super();
		// Bit 16 of flags swaps in HIGH before the null check, which lets callers pass a null
		// quality.
		quality = (flags & 16) != 0 ? Quality.HIGH : quality;
		Intrinsics.checkParameterIsNotNull(cacheDir, "cacheDir");
		Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
		Intrinsics.checkParameterIsNotNull(quality, "quality");
		Intrinsics.checkParameterIsNotNull(callback, "callback");
		this.name = name;
		this.cacheDir = cacheDir;
		this.scale = scale;
		this.bitmap = bitmap;
		this.quality = quality;
		this.callback = callback;
	}

	@Override
	public Object doInBackground(Object[] objects) {
		try {
			Intrinsics.checkParameterIsNotNull(objects, "params");
			DocumentStore documentManager = new DocumentStore(cacheDir);
			// The shorter side becomes 60 times the density and the other side keeps the aspect
			// ratio through integer division; scale 2 and a 1000x2000 bitmap give 120x240.
			int dimens = (int) (60 * scale);
			boolean isTaller = bitmap.getWidth() < bitmap.getHeight();
			int width;
			if (isTaller) {
				width = dimens;
			} else {
				width = dimens * bitmap.getWidth() / bitmap.getHeight();
			}
			int height;
			if (isTaller) {
				height = dimens * bitmap.getHeight() / bitmap.getWidth();
			} else {
				height = dimens;
			}

			Bitmap bitmap = this.bitmap;
			Bitmap thumbBitmap =
					Bitmap.createScaledBitmap(bitmap, width, height, false);

			String fileName;
			String str = this.name;
			// A null or empty name falls back to "image" followed by the current time in
			// milliseconds.
			if (str == null || str.length() == 0) {
				fileName = StringHelper.newBuilderFrom("image")
						.append(new Date().getTime()).toString();
			} else {
				fileName = this.name;
			}
			fileName += ".jpg";
			// Both files share the name; the thumbnail gets the "thumb-" prefix.
			File fileDir = documentManager.getFile(fileName, false);
			File thumbDir = documentManager.getFile(fileName, true);
			FileOutputStream stream = new FileOutputStream(fileDir);
			try {
				this.bitmap.compress(Bitmap.CompressFormat.JPEG, quality.percent, stream);
				stream.flush();
			} finally {
				stream.close();
			}
			Intrinsics.checkExpressionValueIsNotNull(thumbBitmap, "thumbBitmap");
			FileOutputStream thumbStream = new FileOutputStream(thumbDir);
			try {
				thumbBitmap.compress(Bitmap.CompressFormat.JPEG, quality.percent, thumbStream);
				thumbStream.flush();
			} finally {
				thumbStream.close();
			}

			resultName = fileName;
			return null;
		} catch (IOException e) {
			return null;
		} catch (Throwable thrown) {
			// Any other throwable is rethrown unchanged rather than swallowed.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void onPostExecute(Object o) {
		super.onPostExecute((Void) o);
		String name = resultName;
		if (name != null) {
			callback.invoke(name);
		}
	}

	// Rethrows checked exceptions unchanged, as doInBackground declares none.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

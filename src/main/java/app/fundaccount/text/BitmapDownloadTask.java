/*
 * Downloads one image in the background and hands the decoded Bitmap, or null when any step
 * throws, to a Kotlin callback. doInBackground opens the URL through the Firebase Performance
 * wrapper and decodes the stream, and AsyncTask then runs onPostExecute on the main thread, which
 * invokes the callback.
 */
package app.fundaccount.text;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.InputStream;
import java.net.URL;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapDownloadTask extends AsyncTask
{

	public final Function1<Bitmap, Unit> callback;

	public BitmapDownloadTask(Function1<? super Bitmap, Unit> callback)
	{
		super();
		this.callback = (Function1<Bitmap, Unit>)callback;
	}

	@Override
	public Object doInBackground(Object params[])
	{
		// Only the first URL is read, and the caller must pass a String array for this cast to
		// succeed.
		String urls[] = (String[])params;
		Bitmap bitmap;
		try (InputStream stream = FirebasePerfUrlConnection.openStream(new URL(urls[0])))
		{
			bitmap = BitmapFactory.decodeStream(stream);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			return null;
		}
		return bitmap;
	}

	@Override
	public void onPostExecute(Object obj)
	{
		Bitmap bitmap = (Bitmap)obj;
		callback.invoke(bitmap);
	}
}

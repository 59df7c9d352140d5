package scan;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.sc.rdc.ui.androidlib.daon.ui.document.DocumentViewModel;

import java.io.File;

import app.capture.entity.DocumentEntity;
import thumbnail.ThumbnailTask;
import app.util.text.StringHelper;

import t.o.a.l;
import t.o.b.g;
import t.o.b.h;
import t.o.b.k;

public final class ThumbnailCreator extends h
		implements l<String, t.h> {

	public final DocumentViewModel viewModel;
	public final DocumentEntity source;
	public final k bitmapHolder;

	public ThumbnailCreator(DocumentViewModel model, DocumentEntity entity, k holder) {
		super(1);
		viewModel = model;
		source = entity;
		bitmapHolder = holder;
	}

	/**
	 * Reports the front file name, then starts a second task for the back image.
	 */
	@Override
	public Object c(Object o) {
		String it = (String) o;
		g.f(it, "it");
		l resultCallback = viewModel.resultCallback;
		if (resultCallback != null) {
			resultCallback.c(it);
		}
		// The back image is named after the source with "-back", and ".jpg" is added by the task.
		String name = StringHelper.appendTwo(new StringBuilder(), source.fileName, "-back");

		Context context = viewModel.context;
		if (context == null) {
			g.l("context");
			throw null;
		}
		File cacheDir = context.getCacheDir();
		g.b(cacheDir, "context.cacheDir");

		Context context2 = viewModel.context;
		if (context2 == null) {
			g.l("context");
			throw null;
		}
		Resources resources = context2.getResources();
		g.b(resources, "context.resources");
		float scale = resources.getDisplayMetrics().density;

		Bitmap bitmap = (Bitmap) bitmapHolder.a;
		ThumbnailDoneCallback callback = new ThumbnailDoneCallback(this);

		// A null quality is passed, so flag 16 is needed to select HIGH.
		ThumbnailTask task = new ThumbnailTask(name, cacheDir, scale, bitmap,
				null, callback, 16);
		// The task runs in the background; the result arrives later through ThumbnailDoneCallback.
		task.execute(new Void[0]);

		return t.h.a;
	}
}

/*
 * Callback that runs with a saved file name. It first forwards that name to the view model's
 * onCaptured. It then saves the bitmap held in a shared Ref as a second document named after the
 * source entity plus "-back", together with its thumbnail, in the cache directory. When that
 * background save finishes, ThumbnailDoneCallback passes the new name to onCaptured as well, so a
 * listener can be called twice.
 */
package scan;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.sc.rdc.ui.androidlib.daon.ui.document.DocumentViewModel;

import java.io.File;

import app.capture.entity.DocumentEntity;
import thumbnail.ThumbnailTask;
import app.util.text.StringHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ThumbnailCreator extends Lambda<Unit>
		implements Function1<String, Unit> {

	public final DocumentViewModel viewModel;
	public final DocumentEntity source;
	public final Ref.ObjectRef bitmapHolder;

	public ThumbnailCreator(DocumentViewModel model, DocumentEntity entity, Ref.ObjectRef holder) {
		super(1);
		viewModel = model;
		source = entity;
		bitmapHolder = holder;
	}

	@Override
	public Unit invoke(String fileName) {
		Intrinsics.checkParameterIsNotNull(fileName, "it");
		Function1 onCaptured = viewModel.onCaptured;
		if (onCaptured != null) {
			onCaptured.invoke(fileName);
		}
		String name = StringHelper.appendTwo(new StringBuilder(), source.fileName, "-back");

		Context context = viewModel.context;
		if (context == null) {
			Intrinsics.throwUninitializedPropertyAccessException("context");
			throw null;
		}
		File cacheDir = context.getCacheDir();
		Intrinsics.checkExpressionValueIsNotNull(cacheDir, "context.cacheDir");

		Context context2 = viewModel.context;
		if (context2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("context");
			throw null;
		}
		Resources resources = context2.getResources();
		Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
		// Screen density scales the thumbnail's 60-unit short side inside ThumbnailTask.
		float scale = resources.getDisplayMetrics().density;

		// The bitmap is read when invoke runs, not at construction, so the holder's contents at
		// that moment are what gets saved.
		Bitmap bitmap = (Bitmap) bitmapHolder.element;
		ThumbnailDoneCallback callback = new ThumbnailDoneCallback(this);

		// Flag 16 makes ThumbnailTask use Quality.HIGH, so the null quality passed here is
		// replaced before its null check.
		ThumbnailTask task = new ThumbnailTask(name, cacheDir, scale, bitmap,
				null, callback, 16);
		task.execute(new Void[0]);

		return Unit.INSTANCE;
	}
}

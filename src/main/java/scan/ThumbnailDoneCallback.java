package scan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThumbnailDoneCallback extends Lambda<Unit>
		implements Function1<String, Unit> {

	public final ThumbnailCreator owner;

	public ThumbnailDoneCallback(ThumbnailCreator owner) {
		super(1);
		this.owner = owner;
	}

	/**
	 * Forwards the back-side file name to the view model capture callback, if one is set.
	 */
	@Override
	public Unit invoke(String fileName) {
		Intrinsics.checkParameterIsNotNull(fileName, "it");
		Function1 onCaptured = owner.viewModel.onCaptured;
		if (onCaptured != null) {
			onCaptured.invoke(fileName);
		}
		return Unit.INSTANCE;
	}
}

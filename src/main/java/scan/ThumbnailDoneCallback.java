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
	public Unit invoke(String o) {
		String it = (String) o;
		Intrinsics.checkParameterIsNotNull(it, "it");
		Function1 onCaptured = owner.viewModel.onCaptured;
		if (onCaptured != null) {
			onCaptured.invoke(it);
		}
		return Unit.INSTANCE;
	}
}

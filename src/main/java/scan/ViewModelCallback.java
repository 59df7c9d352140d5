package scan;

import com.sc.rdc.ui.androidlib.daon.ui.document.DocumentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelCallback extends Lambda<Unit>
		implements Function1<String, Unit> {

	public final DocumentViewModel viewModel;

	public ViewModelCallback(DocumentViewModel viewModel) {
		super(1);
		this.viewModel = viewModel;
	}

	/**
	 * Passes the saved file name to the view model capture callback; nothing happens when it is
	 * unset.
	 */
	@Override
	public Unit invoke(String fileName) {
		Intrinsics.checkParameterIsNotNull(fileName, "it");
		Function1 onCaptured = viewModel.onCaptured;
		if (onCaptured != null) {
			onCaptured.invoke(fileName);
		}
		return Unit.INSTANCE;
	}
}

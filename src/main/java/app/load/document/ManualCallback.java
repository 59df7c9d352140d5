package app.load.document;

import com.sc.rdc.ui.androidlib.daon.ui.document_manual.DocumentManualViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ManualCallback extends Lambda<kotlin.Unit> implements Function1<String, kotlin.Unit> {

	public final DocumentManualViewModel viewModel;

	public ManualCallback(DocumentManualViewModel viewModel) {
		super(1);
		this.viewModel = viewModel;
	}

	/**
	 * Routes the saved file name to the view model's capture callback; dropped when none is set.
	 */
	@Override
	public kotlin.Unit invoke(String fileName) {
		Intrinsics.checkParameterIsNotNull(fileName, "it");
		Function1 onCaptured = viewModel.onCaptured;
		if (onCaptured != null) {
			onCaptured.invoke(fileName);
		}
		return kotlin.Unit.INSTANCE;
	}
}

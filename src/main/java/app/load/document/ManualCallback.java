package app.load.document;

import com.sc.rdc.ui.androidlib.daon.ui.document_manual.DocumentManualViewModel;

import t.o.a.l;
import t.o.b.g;
import t.o.b.h;

public final class ManualCallback extends h implements l<String, t.h> {

	public final DocumentManualViewModel viewModel;

	public ManualCallback(DocumentManualViewModel viewModel) {
		super(1);
		this.viewModel = viewModel;
	}

	/**
	 * Routes the string to the view model's error callback; it is dropped when no callback is set.
	 */
	@Override
	public Object c(Object o) {
		String it = (String) o;
		g.f(it, "it");
		l onError = viewModel.onError;
		if (onError != null) {
			onError.c(it);
		}
		return t.h.a;
	}
}

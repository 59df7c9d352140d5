package scan;

import com.sc.rdc.ui.androidlib.daon.ui.document.DocumentViewModel;

import t.o.a.l;
import t.o.b.g;
import t.o.b.h;

public final class ViewModelCallback extends h
		implements l<String, t.h> {

	public final DocumentViewModel viewModel;

	public ViewModelCallback(DocumentViewModel viewModel) {
		super(1);
		this.viewModel = viewModel;
	}

	/**
	 * Passes the saved file name to the view model result callback; nothing happens when it is
	 * unset.
	 */
	@Override
	public Object c(Object o) {
		String it = (String) o;
		g.f(it, "it");
		l resultCallback = viewModel.resultCallback;
		if (resultCallback != null) {
			resultCallback.c(it);
		}
		return t.h.a;
	}
}

package scan;

import t.o.a.l;
import t.o.b.g;
import t.o.b.h;

public final class ThumbnailDoneCallback extends h
		implements l<String, t.h> {

	public final ThumbnailCreator owner;

	public ThumbnailDoneCallback(ThumbnailCreator owner) {
		super(1);
		this.owner = owner;
	}

	/**
	 * Forwards the back-side file name to the view model result callback, if one is set.
	 */
	@Override
	public Object c(Object o) {
		String it = (String) o;
		g.f(it, "it");
		l resultCallback = owner.viewModel.resultCallback;
		if (resultCallback != null) {
			resultCallback.c(it);
		}
		return t.h.a;
	}
}

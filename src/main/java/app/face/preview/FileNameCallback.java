package app.face.preview;

import com.sc.rdc.ui.androidlib.daon.ui.face.FaceViewModel;

import t.o.a.l;
import t.o.b.g;
import t.o.b.h;

/**
 * Passes a file name on to the view model's callback.
 */
public final class FileNameCallback extends h implements l<String, t.h> {
    public final FaceViewModel viewModel;

    public FileNameCallback(final FaceViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    /**
     * Requires a non-null file name; the result of the view model callback is ignored and unit is
     * always returned.
     */
    @Override public t.h c(String str) {
        g.f(str, "fileName");
        // With no callback set, the name is dropped silently.
        l lVar = this.viewModel.errorCallback;
        if (lVar != null) {
            t.h result = (t.h) lVar.c(str);
        }
        return t.h.a;
    }
}

/*
 * Wraps a callback as a Kotlin one-argument function that forwards a captured file name to the
 * view model's onCaptured callback when one is set, and does nothing otherwise.
 */
package app.face.preview;

import com.sc.rdc.ui.androidlib.daon.ui.face.FaceViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passes a file name on to the view model's callback.
 */
public final class FileNameCallback extends Lambda<kotlin.Unit> implements Function1<String, kotlin.Unit> {
    public final FaceViewModel viewModel;

    public FileNameCallback(final FaceViewModel viewModel) {
        // Arity 1 matches the single fileName parameter.
        super(1);
        this.viewModel = viewModel;
    }

    @Override public kotlin.Unit invoke(String fileName) {
        Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        // Read once so the null check and the call use the same reference.
        kotlin.jvm.functions.Function1 onCaptured = this.viewModel.onCaptured;
        if (onCaptured != null) {
            onCaptured.invoke(fileName);
        }
        return kotlin.Unit.INSTANCE;
    }
}

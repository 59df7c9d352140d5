/*
 * Abstract base binding for a layout with a camera view. It keeps the button and label passed in
 * as final fields and declares setViewModel for a FaceViewModel, leaving the binding work to the
 * subclass. The camera view, layout and preview arguments are not stored.
 */
package app.ocr.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.qualevik.sdk.face.CameraView;
import com.sc.rdc.ui.androidlib.daon.ui.face.FaceViewModel;

public abstract class FaceBinding extends ViewDataBinding {

    @NonNull
    public final Button button;

    @NonNull
    public final TextView label;

    /**
     * Holds the view model that the subclass's setViewModel stores and that its bindings and click
     * handler read.
     */
    public FaceViewModel mViewModel;

    public FaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          Button button, CameraView cameraView, ConstraintLayout constraintLayout, TextView label, FrameLayout preview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.label = label;
    }

    public abstract void setViewModel(FaceViewModel viewModel);
}

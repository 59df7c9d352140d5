/*
 * Binds a FaceViewModel to a layout with a button, an error label and a camera preview. The label
 * follows the view model's errorLabelText LiveData. executeBindings registers that LiveData in
 * observation slot 0, onFieldChange turns its changes into dirty bit 0x1, and the next pass copies
 * its value into the label. A click on the button comes back through onItemClick and runs the view
 * model's onClose callback. mDirtyFlags holds three bits (errorLabelText, view model and initial
 * binding); callbacks set them under the lock, and each pass clears them as one snapshot.
 */
package app.ocr.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding.ViewIds;
import app.scan.listeners.PositionClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FaceBindingImpl extends FaceBinding implements PositionClickListener.ItemClickHandler {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 3 to 5 are looked up by id; slots 0 to 2 hold the root layout, the button and
        // the label.
        sViewsWithIds.put(ViewIds.preview, 3);
        sViewsWithIds.put(ViewIds.cameraView, 4);
        sViewsWithIds.put(ViewIds.constraintLayout, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback13;

    public FaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the base class one observation slot, which errorLabelText
        // uses.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (com.qualevik.sdk.face.CameraView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback13 = new PositionClickListener(this, 1);
        synchronized(this) {
                // 0x4 is the initial-binding bit, and it lies inside the 0x7 mask, so the first
                // pass both reads the label text and attaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the only observation slot, so any other id does not belong to this binding.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData viewModelErrorLabelText = (androidx.lifecycle.MutableLiveData) object;
        // field id 0: the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        // true tells the library that a rebind is needed; for any field id other than 0, changed
        // stays false and no bit is set.
        return changed;
    }

    @Override
    public void setViewModel(@Nullable com.sc.rdc.ui.androidlib.daon.ui.face.FaceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 alone re-reads errorLabelText in the next pass, because the 0x7 mask covers
            // it.
            mDirtyFlags |= 0x2L;
        }
        // property id of viewModel
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View clickedView) {
        // Reading the field at click time sends the click to the current view model; a null view
        // model or a null onClose does nothing.
        com.sc.rdc.ui.androidlib.daon.ui.face.FaceViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onClose
        Function0<Unit> viewModelOnCloseHandler = null;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelOnCloseHandler = viewModel.onClose;

            if (viewModelOnCloseHandler != null) {
                viewModelOnCloseHandler.invoke();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.sc.rdc.ui.androidlib.daon.ui.face.FaceViewModel viewModel_ = null;
        // viewModel.errorLabelText
        androidx.lifecycle.LiveData<java.lang.String> viewModelErrorLabelText1 = null;
        // viewModel.errorLabelText.getValue()
        java.lang.String viewModelErrorLabelTextGetValue = null;

        // Any of the three bits triggers a full re-read. For example, after errorLabelText
        // changes, dirtyFlags is 0x1 and 0x1 & 0x7 is non-zero, so the value is read again and the
        // label set, while the 0x4 listener step is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel
                viewModel_ = mViewModel;
                if (viewModel_ != null) {
                    // read viewModel.errorLabelText
                    viewModelErrorLabelText1 = viewModel_.errorLabelText;
                }
                // Registering the current LiveData, even null, replaces whatever slot 0 observed
                // before, so replacing or clearing the view model stops updates from the old
                // LiveData.
                updateLiveDataRegistration(0, viewModelErrorLabelText1);
                if (viewModelErrorLabelText1 != null) {
                    // read viewModel.errorLabelText.getValue()
                    viewModelErrorLabelTextGetValue = viewModelErrorLabelText1.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model or no value, the label gets null text.
            TextViewBindingAdapter.setText(this.label, viewModelErrorLabelTextGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.errorLabelText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resetting to only 0x4 still repaints the label, since 0x4 lies inside the 0x7 mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // 1 is the viewModel variable's id, as notifyPropertyChanged(1) in setViewModel.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((com.sc.rdc.ui.androidlib.daon.ui.face.FaceViewModel) variable);
            return true;
        }
        return false;
    }
}

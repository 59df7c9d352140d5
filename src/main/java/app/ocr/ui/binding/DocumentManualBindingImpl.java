/*
 * Binds a DocumentManualViewModel to a layout that holds a camera view, top and bottom areas, a
 * capture button and an action button. The constructor maps the layout's views into a six-slot
 * array and passes them to the base class. It then creates one click listener and sets the
 * initial-binding bit, so the first executeBindings pass attaches that listener. The view model is
 * used only in onItemClick, which reads it at click time and runs its onClose callback, so
 * setViewModel changes behaviour without updating any view. mDirtyFlags is shared by the setters,
 * hasPendingBindings and executeBindings, which read and write it under the object's lock.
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

public class DocumentManualBindingImpl extends DocumentManualBinding  implements PositionClickListener.ItemClickHandler {

    /**
     * Maps view ids to slots in the array that mapBindings fills; each id lands in the slot given,
     * e.g. ViewIds.cameraView in slot 2, which the private constructor casts to the camera view.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.cameraView, 2);
        sViewsWithIds.put(ViewIds.topView, 3);
        sViewsWithIds.put(ViewIds.bottomView, 4);
        sViewsWithIds.put(ViewIds.buttonCapture, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback14;

    public DocumentManualBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a six-element array with one slot per tracked view; slots 2 to 5
        // come from sViewsWithIds, and slots 0 and 1 hold the root layout and a button, which the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DocumentManualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no LiveData or observable fields,
        // which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.Button) bindings[1]
            , (com.sc.rdc.ui.androidlib.daon.ui.views.Camera2View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.actionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing the binding on the root under the library's dataBinding tag lets the library
        // find it again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback14 = new PositionClickListener(this, 1);
        // Replaces the all-ones value of the field initializer, which Java runs right after the
        // super call, so the first pass does only the initial-binding work.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules the first binding pass, which attaches mCallback14 to actionButton.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the 0x1 from setViewModel; executeBindings
        // clears every bit whether or not it acts on it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.sc.rdc.ui.androidlib.daon.ui.document_manual.DocumentManualViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // executeBindings tests only 0x2, so a new view model updates no view and takes effect
            // the next time onItemClick reads the field.
            mDirtyFlags |= 0x1L;
        }
        // property id of viewModel
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View clickedView) {
        // Reading the field at click time sends the click to the view model set most recently; a
        // null view model or a null onClose makes the click do nothing.
        com.sc.rdc.ui.androidlib.daon.ui.document_manual.DocumentManualViewModel viewModel = this.viewModel;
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
            // Copying and clearing the flags inside the lock, then applying them outside it, lets
            // a change that arrives mid-pass set fresh bits for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the initial-binding bit attaches the listener, so this happens after construction
        // and again after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mCallback14);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): initial binding
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending 0x1 and leaves only the
            // initial-binding bit before the pass is scheduled.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // 1 is the viewModel variable's id, as notifyPropertyChanged(1) in setViewModel.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((com.sc.rdc.ui.androidlib.daon.ui.document_manual.DocumentManualViewModel) variable);
            return true;
        }
        return false;
    }
}

/*
 * Keeps a guide screen's button and two text views in step with a view model that exposes three
 * string LiveData values. The constructor finds the views with mapBindings and asks for a full
 * rebind. After that, setViewModel, LiveData callbacks routed through onFieldChange, and
 * invalidateAll set bits in mDirtyFlags under this object's lock and ask for a rebind.
 * executeBindings takes and clears those bits, then rereads, re-registers and rewrites only the
 * values whose masks match.
 */
package app.ocr.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.ViewIds;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GuideMoreInfoBindingImpl extends GuideMoreInfoBinding {

    /**
     * Gives two layout ids fixed places in the array mapBindings fills: slot 4 for the image view
     * and slot 5 for the card. Neither view is bound to a value here.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ViewIds.imageView, 4);
        viewIds.put(ViewIds.buttonView, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public GuideMoreInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }
    private GuideMoreInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable field slots, one per LiveData registered in
        // executeBindings. The slot order here must follow the parent constructor's parameters, or
        // views would be wired to the wrong fields.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.button.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        // Stores this binding on the root under the library's dataBinding id, so it can be found
        // again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Only the full-rebind bit 0x10 is set. It lies in every mask of executeBindings,
                // so the first pass reads all three values and registers all three observers.
                mDirtyFlags = 0x10L;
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
    public void setViewModel(@Nullable com.sc.rdc.ui.androidlib.daon.ui.guide_more_info.GuideMoreInfoViewModel ViewModel) {
        // The view model is stored before the flag is set, so the pass this triggers sees the new
        // object. A null view model makes the next pass unregister all three observers and set all
        // three texts to null.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 description, 1
        // buttonText, 2 title. An unknown slot returns false. A true result makes the base class
        // request a rebind for the bit just set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        // Only fieldId 0 marks bit 0x1; any other fieldId leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that arrives while
            // the views are being updated sets a fresh bit for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelButtonText = null;
        java.lang.String viewModelTitle = null;
        LiveData<java.lang.String> viewModelDescriptionLiveData = null;
        // Read once, so every branch of this pass uses the same view model even if setViewModel
        // runs meanwhile.
        com.sc.rdc.ui.androidlib.daon.ui.guide_more_info.GuideMoreInfoViewModel viewModel = this.viewModel;
        LiveData<java.lang.String> viewModelButtonTextLiveData = null;
        LiveData<java.lang.String> viewModelTitleLiveData = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Each mask is a field's own bit plus 0x8 and 0x10, so a new view model or a full
            // rebind refreshes every field. Example: only description changes, so dirtyFlags is
            // 0x1; 0x1 & 0x19 is nonzero while 0x1 & 0x1a and 0x1 & 0x1c are 0, so only
            // descriptionText is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescriptionLiveData = viewModel.description;
                }
                // Runs even for a null LiveData, so moving to another view model or to null drops
                // the observer in slot 0 and updates from the old LiveData stop.
                updateLiveDataRegistration(0, viewModelDescriptionLiveData);

                if (viewModelDescriptionLiveData != null) {
                    // read viewModel.description value
                    viewModelDescription = viewModelDescriptionLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.buttonText
                    viewModelButtonTextLiveData = viewModel.buttonText;
                }
                updateLiveDataRegistration(1, viewModelButtonTextLiveData);

                if (viewModelButtonTextLiveData != null) {
                    // read viewModel.buttonText value
                    viewModelButtonText = viewModelButtonTextLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitleLiveData = viewModel.title;
                }
                updateLiveDataRegistration(2, viewModelTitleLiveData);

                if (viewModelTitleLiveData != null) {
                    // read viewModel.title value
                    viewModelTitle = viewModelTitleLiveData.getValue();
                }
            }
        }
        // Writes reuse the read masks, so a view is set only when its value was read in this pass;
        // a null value is written as is.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.button, viewModelButtonText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, viewModelDescription);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.description
        flag 1 (0x2L): viewModel.buttonText
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): full rebind
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 0x10 alone already matches every mask.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // 1 is the viewModel variable's id, as notifyPropertyChanged(1) in setViewModel.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((com.sc.rdc.ui.androidlib.daon.ui.guide_more_info.GuideMoreInfoViewModel) variable);
            return true;
        }
        return false;
    }
}

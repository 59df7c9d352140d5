/*
 * Binds the compact review layout to a review view model. Five LiveData values, four strings and
 * one image Uri, fill two buttons, two text views and an image view. Each of the three buttons
 * gets a PositionClickListener holding this binding and an id, and onItemClick maps those ids to
 * the view model's onClose, onRetake and onConfirm callbacks. setViewModel, onFieldChange and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings takes and clears those bits and rewrites only the matching views.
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
import app.scan.listeners.PositionClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ReviewCompactBindingImpl extends ReviewCompactBinding implements PositionClickListener.ItemClickHandler {
    /**
     * Only the card is mapped by id, to slot 7. Slot 0 is the root and slots 1 to 6 are the bound
     * views.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ViewIds.buttonView, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    public final View.OnClickListener mCallback2;
    /**
     * The number in each listener name does not match its click id: mCallback2 uses 3, mCallback4
     * uses 1 and mCallback5 uses 2.
     */
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;

    public ReviewCompactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, six bound views and the card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
    }
    private ReviewCompactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable field slots, one per LiveData. The buttons come from slots 6, 5 and 4 in
        // first, second, third order, so these slot numbers must stay in step with the parent's
        // parameter order.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.firstImage.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Click ids: 3 goes on firstButton and runs onClose, 2 goes on secondButton and runs
        // onRetake, 1 goes on thirdButton and runs onConfirm. This follows the pairing in
        // executeBindings and the cases in onItemClick.
        mCallback2 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 1);
        mCallback5 = new PositionClickListener(this, 2);
        synchronized(this) {
                // 0x40, the full-rebind bit, is in every mask. The first pass therefore binds all
                // five values and also attaches the click listeners.
                mDirtyFlags = 0x40L;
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
    public void setViewModel(@Nullable com.sc.rdc.ui.androidlib.daon.ui.review.ReviewViewModel ViewModel) {
        // A null view model is accepted. The next pass then drops all five observers and clears
        // the texts and the image, and clicks find no view model and do nothing.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 hits every value mask but not the listener mask 0x40, so the listeners are not
            // reattached. They do not need to be, because onItemClick reads this.viewModel at
            // click time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings: 0 thirdButtonText, 1 secondText, 2 firstImage (a
        // Uri), 3 firstText, 4 secondButtonText. Each cast must match the type registered in that
        // slot. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThirdButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFirstImage((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
            case 3 :
                return onChangeViewModelFirstText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSecondButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelThirdButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThirdButtonText, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; the other handlers below follow the same
        // rule with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecondText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstImage(androidx.lifecycle.MutableLiveData<android.net.Uri> ViewModelFirstImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecondButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the bits under the lock lets a change that arrives mid-pass set
            // a fresh bit for the next pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelThirdButtonText = null;
        LiveData<java.lang.String> viewModelThirdButtonTextLiveData = null;
        java.lang.String viewModelSecondText = null;
        LiveData<java.lang.String> viewModelSecondTextLiveData = null;
        java.lang.String viewModelSecondButtonText = null;
        android.net.Uri viewModelFirstImage = null;
        // Read once, so all branches of this pass see the same view model.
        com.sc.rdc.ui.androidlib.daon.ui.review.ReviewViewModel viewModel = this.viewModel;
        java.lang.String viewModelFirstText = null;
        LiveData<java.lang.String> viewModelFirstTextLiveData = null;
        LiveData<android.net.Uri> viewModelFirstImageLiveData = null;
        LiveData<java.lang.String> viewModelSecondButtonTextLiveData = null;

        // 0x7f is the union of all seven bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Each mask is a field's own bit plus 0x20 and 0x40. Example: secondText changes and
            // sets 0x2; 0x2 & 0x62 is nonzero while 0x61, 0x64, 0x68 and 0x70 share no bit with
            // 0x2, so only secondText is reread and rewritten.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.thirdButtonText
                    viewModelThirdButtonTextLiveData = viewModel.thirdButtonText;
                }
                // Called even when the LiveData is null, so switching view models moves or drops
                // the observer in slot 0 and the old LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelThirdButtonTextLiveData);

                if (viewModelThirdButtonTextLiveData != null) {
                    // read viewModel.thirdButtonText value
                    viewModelThirdButtonText = viewModelThirdButtonTextLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.secondText
                    viewModelSecondTextLiveData = viewModel.secondText;
                }
                updateLiveDataRegistration(1, viewModelSecondTextLiveData);

                if (viewModelSecondTextLiveData != null) {
                    // read viewModel.secondText value
                    viewModelSecondText = viewModelSecondTextLiveData.getValue();
                }
            }
            // The Uri stays null when there is no view model, no LiveData or no value yet.
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.firstImage
                    viewModelFirstImageLiveData = viewModel.firstImage;
                }
                updateLiveDataRegistration(2, viewModelFirstImageLiveData);

                if (viewModelFirstImageLiveData != null) {
                    // read viewModel.firstImage value
                    viewModelFirstImage = viewModelFirstImageLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.firstText
                    viewModelFirstTextLiveData = viewModel.firstText;
                }
                updateLiveDataRegistration(3, viewModelFirstTextLiveData);

                if (viewModelFirstTextLiveData != null) {
                    // read viewModel.firstText value
                    viewModelFirstText = viewModelFirstTextLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.secondButtonText
                    viewModelSecondButtonTextLiveData = viewModel.secondButtonText;
                }
                updateLiveDataRegistration(4, viewModelSecondButtonTextLiveData);

                if (viewModelSecondButtonTextLiveData != null) {
                    // read viewModel.secondButtonText value
                    viewModelSecondButtonText = viewModelSecondButtonTextLiveData.getValue();
                }
            }
        }
        // Listeners are attached only on a full rebind, from the constructor or invalidateAll,
        // since they do not depend on the view model reference.
        if ((dirtyFlags & 0x40L) != 0) {

            this.firstButton.setOnClickListener(mCallback2);
            this.secondButton.setOnClickListener(mCallback5);
            this.thirdButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.secondButton, viewModelSecondButtonText);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.thirdButton, viewModelThirdButtonText);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // A null Uri is passed straight to setImageURI.
            this.firstImage.setImageURI(viewModelFirstImage);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.firstText, viewModelFirstText);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.secondText, viewModelSecondText);
        }
    }
    // position is the id given to each click listener in the constructor
    @Override
    public final void onItemClick(int position, View view) {
        // Each case reads the current view model and runs one of its callbacks. A null view model
        // or null callback makes the click do nothing, and an unknown position is ignored.
        switch(position) {
            case 1: {
                com.sc.rdc.ui.androidlib.daon.ui.review.ReviewViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {

                    // Position 1, on thirdButton, runs onConfirm.
                    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnThirdClick = viewModel.onConfirm;


                    if (viewModelOnThirdClick != null) {

                        viewModelOnThirdClick.invoke();
                    }
                }
                break;
            }
            case 2: {
                com.sc.rdc.ui.androidlib.daon.ui.review.ReviewViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {

                    // Position 2, on secondButton, runs onRetake.
                    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnSecondClick = viewModel.onRetake;


                    if (viewModelOnSecondClick != null) {

                        viewModelOnSecondClick.invoke();
                    }
                }
                break;
            }
            case 3: {
                com.sc.rdc.ui.androidlib.daon.ui.review.ReviewViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {

                    // Position 3, on firstButton, runs onClose.
                    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnFirstClick = viewModel.onClose;


                    if (viewModelOnFirstClick != null) {

                        viewModelOnFirstClick.invoke();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.thirdButtonText
        flag 1 (0x2L): viewModel.secondText
        flag 2 (0x4L): viewModel.firstImage
        flag 3 (0x8L): viewModel.firstText
        flag 4 (0x10L): viewModel.secondButtonText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): full rebind
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since 0x40 alone matches every mask, including the
            // listener mask.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    // 1 is the viewModel variable's id, as notifyPropertyChanged(1) in setViewModel.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false and changes nothing.
        if (variableId == 1) {
            setViewModel((com.sc.rdc.ui.androidlib.daon.ui.review.ReviewViewModel) variable);
            return true;
        }
        return false;
    }
}

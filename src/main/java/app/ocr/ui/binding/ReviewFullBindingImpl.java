/*
 * Binds the full review layout to a review view model. Six LiveData values, four strings and two
 * image Uris, fill two buttons, two text views and two image views. Each of the three buttons gets
 * a PositionClickListener holding this binding and an id, and onItemClick maps those ids to the
 * view model's onClose, onRetake and onConfirm callbacks. setViewModel, onFieldChange and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings takes and clears those bits, then rereads, re-registers and rewrites only what
 * its masks select.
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

public class ReviewFullBindingImpl extends ReviewFullBinding implements PositionClickListener.ItemClickHandler {
    /**
     * Maps the three card ids to slots 8, 9 and 10. None of the cards is bound to a value.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ViewIds.cardView1, 8);
        viewIds.put(ViewIds.cardView2, 9);
        viewIds.put(ViewIds.buttonView, 10);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    public final View.OnClickListener mCallback2;
    /**
     * Listener names do not match click ids: mCallback2 uses 3, mCallback3 uses 1 and mCallback4
     * uses 2.
     */
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;

    public ReviewFullBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, seven bound views and three cards.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIds));
    }
    private ReviewFullBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observable field slots. The buttons come from slots 7, 6 and 5, the cards from 10, 8
        // and 9, the images from 3 and 4, and the texts from 2 and 1. This order must match the
        // parent constructor's parameters.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the binding be found from the root view through the library's dataBinding tag.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Click ids: 3 on firstButton runs onClose, 2 on secondButton runs onRetake, 1 on
        // thirdButton runs onConfirm. This follows the setOnClickListener calls in
        // executeBindings.
        mCallback2 = new PositionClickListener(this, 3);
        mCallback3 = new PositionClickListener(this, 1);
        mCallback4 = new PositionClickListener(this, 2);
        synchronized(this) {
                // 0x80 lies in every mask, so the first pass binds all six values and attaches the
                // listeners.
                mDirtyFlags = 0x80L;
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
        // A null view model is accepted. The next pass then unregisters all six observers and
        // clears every text and image, and clicks do nothing.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every value mask but not in the listener mask 0x80, so listeners stay
            // attached; onItemClick reads this.viewModel when clicked.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot order differs from the compact binding: 0 thirdButtonText, 1 secondText, 2
        // firstText, 3 secondImage, 4 firstImage, 5 secondButtonText. The casts must match the ids
        // used in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThirdButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFirstText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSecondImage((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
            case 4 :
                return onChangeViewModelFirstImage((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
            case 5 :
                return onChangeViewModelSecondButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelThirdButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThirdButtonText, int fieldId) {
        // Only fieldId 0 sets the bit; each handler below follows the same rule with its own bit.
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
    private boolean onChangeViewModelFirstText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondImage(androidx.lifecycle.MutableLiveData<android.net.Uri> ViewModelSecondImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstImage(androidx.lifecycle.MutableLiveData<android.net.Uri> ViewModelFirstImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecondButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together under the lock lets changes during the pass
            // set new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelThirdButtonText = null;
        LiveData<java.lang.String> viewModelThirdButtonTextLiveData = null;
        java.lang.String viewModelSecondText = null;
        LiveData<java.lang.String> viewModelSecondTextLiveData = null;
        java.lang.String viewModelFirstText = null;
        LiveData<java.lang.String> viewModelFirstTextLiveData = null;
        android.net.Uri viewModelSecondImage = null;
        android.net.Uri viewModelFirstImage = null;
        // Read once, so all six branches use the same view model.
        com.sc.rdc.ui.androidlib.daon.ui.review.ReviewViewModel viewModel = this.viewModel;
        java.lang.String viewModelSecondButtonText = null;
        LiveData<android.net.Uri> viewModelSecondImageLiveData = null;
        LiveData<android.net.Uri> viewModelFirstImageLiveData = null;
        LiveData<java.lang.String> viewModelSecondButtonTextLiveData = null;

        // 0xff covers all eight bits; with none set, the pass does nothing.
        if ((dirtyFlags & 0xffL) != 0) {

            // Each mask is a field's bit plus 0x40 and 0x80. Example: setViewModel sets 0x40;
            // every value mask from 0xc1 to 0xe0 contains 0x40, so all six LiveData are
            // re-registered on the new model, while 0x40 & 0x80 is 0 and the listeners are left in
            // place.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.thirdButtonText
                    viewModelThirdButtonTextLiveData = viewModel.thirdButtonText;
                }
                // Runs even for a null LiveData, so a new or null view model drops the old
                // observer in slot 0.
                updateLiveDataRegistration(0, viewModelThirdButtonTextLiveData);

                if (viewModelThirdButtonTextLiveData != null) {
                    // read viewModel.thirdButtonText value
                    viewModelThirdButtonText = viewModelThirdButtonTextLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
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
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.firstText
                    viewModelFirstTextLiveData = viewModel.firstText;
                }
                updateLiveDataRegistration(2, viewModelFirstTextLiveData);

                if (viewModelFirstTextLiveData != null) {
                    // read viewModel.firstText value
                    viewModelFirstText = viewModelFirstTextLiveData.getValue();
                }
            }
            // The Uri stays null without a view model, a LiveData or a value.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.secondImage
                    viewModelSecondImageLiveData = viewModel.secondImage;
                }
                updateLiveDataRegistration(3, viewModelSecondImageLiveData);

                if (viewModelSecondImageLiveData != null) {
                    // read viewModel.secondImage value
                    viewModelSecondImage = viewModelSecondImageLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.firstImage
                    viewModelFirstImageLiveData = viewModel.firstImage;
                }
                updateLiveDataRegistration(4, viewModelFirstImageLiveData);

                if (viewModelFirstImageLiveData != null) {
                    // read viewModel.firstImage value
                    viewModelFirstImage = viewModelFirstImageLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.secondButtonText
                    viewModelSecondButtonTextLiveData = viewModel.secondButtonText;
                }
                updateLiveDataRegistration(5, viewModelSecondButtonTextLiveData);

                if (viewModelSecondButtonTextLiveData != null) {
                    // read viewModel.secondButtonText value
                    viewModelSecondButtonText = viewModelSecondButtonTextLiveData.getValue();
                }
            }
        }
        // Listeners are set only on a full rebind, because clicks look up the view model
        // themselves.
        if ((dirtyFlags & 0x80L) != 0) {

            this.firstButton.setOnClickListener(mCallback2);
            // secondButton gets id 2 through mCallback4, and thirdButton gets id 1 through
            // mCallback3.
            this.secondButton.setOnClickListener(mCallback4);
            this.thirdButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.secondButton, viewModelSecondButtonText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.thirdButton, viewModelThirdButtonText);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // A null Uri is passed straight to setImageURI; the same holds for secondImage below.
            this.firstImage.setImageURI(viewModelFirstImage);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.secondImage.setImageURI(viewModelSecondImage);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.firstText, viewModelFirstText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.secondText, viewModelSecondText);
        }
    }
    // position is the id given to each click listener in the constructor
    @Override
    public final void onItemClick(int position, View view) {
        // Each case reads the current view model and runs one callback. A null view model or null
        // callback makes the click do nothing, and an unknown position is ignored.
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
        flag 2 (0x4L): viewModel.firstText
        flag 3 (0x8L): viewModel.secondImage
        flag 4 (0x10L): viewModel.firstImage
        flag 5 (0x20L): viewModel.secondButtonText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): full rebind
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since 0x80 alone matches every mask, including the
            // listener mask.
            mDirtyFlags = 0x80L;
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

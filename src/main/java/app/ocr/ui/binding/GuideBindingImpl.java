/*
 * Binds a GuideViewModel to a layout of three buttons, a divider, two texts and an inner layout.
 * Five LiveData values are observed in slots 0 to 4: four strings for texts and an Integer for the
 * inner layout's visibility. onFieldChange maps each slot to one dirty bit, and executeBindings
 * refreshes only what the set bits cover. Clicks come back through onItemClick as positions 1 to 3
 * and run onNext or onBack. Bit 0x20 marks a new view model and 0x40 the initial binding; both
 * appear in every value mask, so either one refreshes all five values.
 */
package app.ocr.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding.ViewIds;
import app.scan.listeners.PositionClickListener;

import com.sc.rdc.ui.androidlib.daon.ui.guide.GuideViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GuideBindingImpl extends GuideBinding  implements PositionClickListener.ItemClickHandler {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 and 9 are found by id; slots 0 to 7 are the root layout and the views cast in
        // the private constructor.
        sViewsWithIds.put(ViewIds.imageView, 8);
        sViewsWithIds.put(ViewIds.buttonView, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback19;
    public final View.OnClickListener mCallback21;
    public final View.OnClickListener mCallback20;

    public GuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, one per tracked view including the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private GuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 gives one observation slot per observed LiveData, numbered as
        // in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (pl.droidsonroids.gif.GifImageView) bindings[8]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.divider.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback19 = new PositionClickListener(this, 1);
        // In onItemClick, positions 1 and 2 lead to onNext and position 3 leads to onBack.
        mCallback21 = new PositionClickListener(this, 3);
        mCallback20 = new PositionClickListener(this, 2);
        synchronized(this) {
                // Only the initial bit is set, but 0x40 lies inside every mask, so the first pass
                // reads all five values, attaches the listeners and sets the inner layout's
                // visibility.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long changedFlag;
        // Slot n maps to bit 1 << n, e.g. visibility in slot 4 gives 0x10; ids above 4 do not
        // belong to this binding.
        switch (localFieldId) {
            case 0:
                changedFlag = 0x1L;
                break;
            case 1:
                changedFlag = 0x2L;
                break;
            case 2:
                changedFlag = 0x4L;
                break;
            case 3:
                changedFlag = 0x8L;
                break;
            case 4:
                changedFlag = 0x10L;
                break;
            default:
                return false;
        }
        androidx.lifecycle.MutableLiveData changedData = (androidx.lifecycle.MutableLiveData) object;
        // field id 0: the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                // OR-ing keeps bits from other slots that changed before the pass ran, so several
                // changes are applied in one pass.
                mDirtyFlags |= changedFlag;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable GuideViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 re-reads all five values, which also moves each observation slot to the new
            // view model's LiveData.
            mDirtyFlags |= 0x20L;
        }
        // property id of viewModel
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View clickedView) {
        // Each case reads the field at click time and does nothing if the view model or its
        // callback is null.
        switch(position) {
            case 1: {
                GuideViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onNext
                Function0<Unit> viewModelOnNextHandler = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelOnNextHandler = viewModel.onNext;

                    if (viewModelOnNextHandler != null) {
                        viewModelOnNextHandler.invoke();
                    }
                }
                break;
            }
            case 2: {
                GuideViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onNext
                Function0<Unit> viewModelOnNextHandler = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelOnNextHandler = viewModel.onNext;

                    if (viewModelOnNextHandler != null) {
                        viewModelOnNextHandler.invoke();
                    }
                }
                break;
            }
            case 3: {
                GuideViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onBack
                Function0<Unit> viewModelOnBackHandler = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelOnBackHandler = viewModel.onBack;

                    if (viewModelOnBackHandler != null) {
                        viewModelOnBackHandler.invoke();
                    }
                }
                break;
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
        // One read of the field serves every branch below.
        GuideViewModel viewModel = this.viewModel;
        // viewModel.subtitleText != null
        boolean viewModelSubtitleTextJavaLangObjectNull = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitleText1 = null;
        java.lang.String viewModelSubtitleTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelActionButtonText = null;
        // viewModel.titleText
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitleText = null;
        // viewModel.titleText != null
        boolean viewModelTitleTextJavaLangObjectNull = false;
        java.lang.String viewModelTitleTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelButtonSecond = null;
        // viewModel
        GuideViewModel viewModel_ = null;
        // viewModel.actionButtonText != null
        boolean viewModelActionButtonTextJavaLangObjectNull = false;
        java.lang.String viewModelActionButtonTextGetValue = null;
        // viewModel.buttonSecond != null
        boolean viewModelButtonSecondJavaLangObjectNull = false;
        java.lang.String viewModelButtonSecondGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelVisibility = null;
        // viewModel.visibility != null
        boolean viewModelVisibilityJavaLangObjectNull = false;
        java.lang.Integer viewModelVisibilityGetValue = null;
        int viewModelVisibilityGetValueViewVISIBLEViewGONE = 0;

        // 0x7f covers all seven bits, so any set bit enters this block.
        if ((dirtyFlags & 0x7fL) != 0) {



                // read viewModel
                viewModel_ = viewModel;

            // 0x61 is 0x40 | 0x20 | 0x1, meaning the initial bind, a new view model or a
            // subtitleText change. For example, dirtyFlags 0x10 (visibility only) gives 0x10 &
            // 0x61 = 0, so subtitleText is skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                if(viewModel_ != null) {
                    // read viewModel.subtitleText
                    viewModelSubtitleText1 = viewModel_.subtitleText;
                }
                // A null LiveData clears what slot 0 observes, so a cleared view model stops
                // pushing updates.
                updateLiveDataRegistration(0, viewModelSubtitleText1);
                // read viewModel.subtitleText != null
                viewModelSubtitleTextJavaLangObjectNull = (viewModelSubtitleText1) != (null);
                if (viewModelSubtitleTextJavaLangObjectNull) {


                    viewModelSubtitleTextGetValue = viewModelSubtitleText1.getValue();
                }
            }
            // 0x62 adds titleText's bit 0x2 to the shared 0x60.
            if ((dirtyFlags & 0x62L) != 0) {

                if(viewModel_ != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel_.titleText;
                }
                updateLiveDataRegistration(1, viewModelTitleText);
                // read viewModel.titleText != null
                viewModelTitleTextJavaLangObjectNull = (viewModelTitleText) != (null);
                if (viewModelTitleTextJavaLangObjectNull) {


                    viewModelTitleTextGetValue = viewModelTitleText.getValue();
                }
            }
            // 0x64 is actionButtonText's bit 0x4 plus 0x60.
            if ((dirtyFlags & 0x64L) != 0) {

                if(viewModel_ != null) {
                    // read viewModel.actionButtonText
                    viewModelActionButtonText = viewModel_.actionButtonText;
                }
                updateLiveDataRegistration(2, viewModelActionButtonText);
                // read viewModel.actionButtonText != null
                viewModelActionButtonTextJavaLangObjectNull = (viewModelActionButtonText) != (null);
                if (viewModelActionButtonTextJavaLangObjectNull) {


                    viewModelActionButtonTextGetValue = viewModelActionButtonText.getValue();
                }
            }
            // 0x68 is buttonSecond's bit 0x8 plus 0x60.
            if ((dirtyFlags & 0x68L) != 0) {

                if(viewModel_ != null) {
                    // read viewModel.buttonSecond
                    viewModelButtonSecond = viewModel_.buttonSecond;
                }
                updateLiveDataRegistration(3, viewModelButtonSecond);
                // read viewModel.buttonSecond != null
                viewModelButtonSecondJavaLangObjectNull = (viewModelButtonSecond) != (null);
                if (viewModelButtonSecondJavaLangObjectNull) {


                    viewModelButtonSecondGetValue = viewModelButtonSecond.getValue();
                }
            }
            // 0x70 is visibility's bit 0x10 plus 0x60.
            if ((dirtyFlags & 0x70L) != 0) {

                if(viewModel_ != null) {
                    // read viewModel.visibility
                    viewModelVisibility = viewModel_.visibility;
                }
                // Registered in slot 4, so a new visibility value reaches onFieldChange case 4 and
                // sets 0x10.
                updateLiveDataRegistration(4, viewModelVisibility);
                // read viewModel.visibility != null
                viewModelVisibilityJavaLangObjectNull = (viewModelVisibility) != (null);
                if (viewModelVisibilityJavaLangObjectNull) {


                    viewModelVisibilityGetValue = viewModelVisibility.getValue();
                }
                // unboxed visibility, 0 when no value is set
                viewModelVisibilityGetValueViewVISIBLEViewGONE = viewModelVisibilityGetValue == null ? 0 : viewModelVisibilityGetValue.intValue();
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // button2 shows actionButtonText; a null view model or value gives null text.
            TextViewBindingAdapter.setText(this.button2, viewModelActionButtonTextGetValue);
        }
        // Listeners are attached on the initial bit: actionButton to position 3 (onBack) and
        // button1 to position 2 (onNext).
        if ((dirtyFlags & 0x40L) != 0) {
            this.actionButton.setOnClickListener(mCallback21);
            this.button1.setOnClickListener(mCallback20);
            this.divider.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // button1 shows the buttonSecond value.
            TextViewBindingAdapter.setText(this.button1, viewModelButtonSecondGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelTitleTextGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelSubtitleTextGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // A null view model or unset value gives 0, which is View.VISIBLE, so the inner layout
            // shows; a stored View.GONE (8) hides it and everything inside it.
            this.rootLayout.setVisibility(viewModelVisibilityGetValueViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.subtitleText
        flag 1 (0x2L): viewModel.titleText
        flag 2 (0x4L): viewModel.actionButtonText
        flag 3 (0x8L): viewModel.buttonSecond
        flag 4 (0x10L): viewModel.visibility
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): initial binding
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to only the initial bit, which still refreshes everything because 0x40 lies
            // inside every mask.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    // 1 is the viewModel variable's id, as notifyPropertyChanged(1) in setViewModel.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((GuideViewModel) variable);
            return true;
        }
        return false;
    }
}

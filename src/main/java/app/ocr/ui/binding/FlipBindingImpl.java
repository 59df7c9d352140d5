/*
 * Binds a FlipViewModel to a layout with a GIF view, two buttons and two text views. Three
 * LiveData strings of the view model are observed in slots 0 to 2, and onFieldChange maps each
 * slot to its own dirty bit. executeBindings re-reads only the values whose own bit, the
 * view-model bit or the initial-binding bit is set. Clicks on the GIF view and the two buttons
 * come back through onItemClick as positions 1 to 3 and invoke the view model's onNext or onBack.
 * Dirty bits are set under the object's lock and taken as one snapshot at the start of each pass.
 */
package app.ocr.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding.ViewIds;
import app.scan.listeners.PositionClickListener;

import com.sc.rdc.ui.androidlib.daon.ui.flip.FlipViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FlipBindingImpl extends FlipBinding  implements PositionClickListener.ItemClickHandler {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the card view, slot 6, is found by id; slots 0 to 5 hold the root layout and the
        // five views cast in the private constructor.
        sViewsWithIds.put(ViewIds.buttonView, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback15;
    public final View.OnClickListener mCallback17;
    public final View.OnClickListener mCallback16;

    public FlipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root layout, the five bound views and the card view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FlipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves observation slots 0 to 2 for subtitleText,
        // buttonSecond and titleText, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (pl.droidsonroids.gif.GifImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.gifView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback15 = new PositionClickListener(this, 1);
        // The position given to each listener selects the action in onItemClick: 1 and 2 invoke
        // onNext, and 3 invokes onBack.
        mCallback17 = new PositionClickListener(this, 3);
        mCallback16 = new PositionClickListener(this, 2);
        synchronized(this) {
                // Only the initial bit 0x10 is set, but every value mask includes it, so the first
                // pass reads all three texts and attaches the listeners.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long changedFlag;
        // Slot n becomes bit 1 << n, e.g. slot 2 (titleText) gives 0x4; any other slot is ignored.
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
            default:
                return false;
        }
        androidx.lifecycle.MutableLiveData changedData = (androidx.lifecycle.MutableLiveData) object;
        // field id 0: the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= changedFlag;
            }
            // Returning true asks the library to schedule a rebind; other field ids set no bit and
            // return false.
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FlipViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Every value mask includes 0x8, so a new view model re-reads and re-registers all
            // three texts.
            mDirtyFlags |= 0x8L;
        }
        // property id of viewModel
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View clickedView) {
        // Cases 1 and 2 do the same thing; each case re-reads the field at click time and does
        // nothing when the view model or its callback is null.
        switch(position) {
            case 1: {
                FlipViewModel viewModel = this.viewModel;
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
                FlipViewModel viewModel = this.viewModel;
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
                FlipViewModel viewModel = this.viewModel;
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
        // Read once, so every branch below uses the same view-model instance.
        FlipViewModel viewModel = this.viewModel;
        // viewModel.subtitleText != null
        boolean viewModelSubtitleTextJavaLangObjectNull = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitleText1 = null;
        java.lang.String viewModelSubtitleTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelButtonSecond = null;
        // viewModel
        FlipViewModel viewModel_ = null;
        // viewModel.buttonSecond != null
        boolean viewModelButtonSecondJavaLangObjectNull = false;
        java.lang.String viewModelButtonSecondGetValue = null;
        // viewModel.titleText != null
        boolean viewModelTitleTextJavaLangObjectNull = false;
        java.lang.String viewModelTitleTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitleText1 = null;

        // 0x1f is the union of all five bits, so any change enters this block; the inner masks
        // then choose which texts to refresh.
        if ((dirtyFlags & 0x1fL) != 0) {



                // read viewModel
                viewModel_ = viewModel;

            // 0x19 is 0x10 | 0x8 | 0x1, meaning the initial bind, a new view model or a
            // subtitleText change. A lone titleText change gives 0x4 & 0x19 = 0, so subtitleText
            // is neither re-read nor re-registered.
            if ((dirtyFlags & 0x19L) != 0) {

                if(viewModel_ != null) {
                    // read viewModel.subtitleText
                    viewModelSubtitleText1 = viewModel_.subtitleText;
                }
                // Passing the current LiveData, or null, swaps what slot 0 observes, so a replaced
                // view model's LiveData no longer reaches this binding.
                updateLiveDataRegistration(0, viewModelSubtitleText1);
                // read viewModel.subtitleText != null
                viewModelSubtitleTextJavaLangObjectNull = (viewModelSubtitleText1) != (null);
                if (viewModelSubtitleTextJavaLangObjectNull) {


                    viewModelSubtitleTextGetValue = viewModelSubtitleText1.getValue();
                }
            }
            // 0x1a is 0x10 | 0x8 | 0x2: the buttonSecond bit plus the shared view-model and
            // initial bits.
            if ((dirtyFlags & 0x1aL) != 0) {

                if(viewModel_ != null) {
                    // read viewModel.buttonSecond
                    viewModelButtonSecond = viewModel_.buttonSecond;
                }
                updateLiveDataRegistration(1, viewModelButtonSecond);
                // read viewModel.buttonSecond != null
                viewModelButtonSecondJavaLangObjectNull = (viewModelButtonSecond) != (null);
                if (viewModelButtonSecondJavaLangObjectNull) {


                    viewModelButtonSecondGetValue = viewModelButtonSecond.getValue();
                }
            }
            // 0x1c is 0x10 | 0x8 | 0x4: the titleText bit plus the shared bits.
            if ((dirtyFlags & 0x1cL) != 0) {

                if(viewModel_ != null) {
                    // read viewModel.titleText
                    viewModelTitleText1 = viewModel_.titleText;
                }
                updateLiveDataRegistration(2, viewModelTitleText1);
                // read viewModel.titleText != null
                viewModelTitleTextJavaLangObjectNull = (viewModelTitleText1) != (null);
                if (viewModelTitleTextJavaLangObjectNull) {


                    viewModelTitleTextGetValue = viewModelTitleText1.getValue();
                }
            }
        }
        // Listeners are attached only on the initial bit: firstButton to position 3 (onBack),
        // secondButton to position 2 and the GIF view to position 1, both of which run onNext.
        if ((dirtyFlags & 0x10L) != 0) {
            this.firstButton.setOnClickListener(mCallback17);
            this.secondButton.setOnClickListener(mCallback16);
            this.gifView.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A null view model or LiveData value leaves secondButton with null text.
            TextViewBindingAdapter.setText(this.secondButton, viewModelButtonSecondGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelTitleTextGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelSubtitleTextGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.subtitleText
        flag 1 (0x2L): viewModel.buttonSecond
        flag 2 (0x4L): viewModel.titleText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): initial binding
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x10 re-runs every step, since each mask includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // 1 is the viewModel variable's id, as notifyPropertyChanged(1) in setViewModel.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((FlipViewModel) variable);
            return true;
        }
        return false;
    }
}

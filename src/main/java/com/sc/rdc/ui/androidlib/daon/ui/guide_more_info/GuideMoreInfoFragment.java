/*
 * Shows one guide entry as a full-screen dialog with a window animation. The entry's title,
 * description and confirm text are posted to a fragment-scoped view model, an icon is posted only
 * for face guides, and the bound layout displays them. InfoImageObserver hides the image when no
 * icon is set, and the button only dismisses the dialog.
 */
package com.sc.rdc.ui.androidlib.daon.ui.guide_more_info;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.sc.rdc.ui.androidlib.daon.ui.BaseDialogFragment;

import scan.sdk.android.identity.ui.core.AnimationIds;
import app.databinding.DrawableIds;
import scan.sdk.android.identity.ui.core.LayoutIds;
import app.ocr.ui.binding.GuideMoreInfoBinding;
import app.capture.entity.GuideMoreInfoEntity;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class GuideMoreInfoFragment extends BaseDialogFragment {

    /**
     * GuideFragment also uses this tag to find an open instance before it shows a new one.
     */
    public final String tag = "daon_scan_guide_more_info_fragment";
    /**
     * Decides only whether the face icon is posted; otherwise the icon stays null.
     */
    public final boolean isFace;
    public final GuideMoreInfoEntity info;

    public GuideMoreInfoFragment(boolean isFace, GuideMoreInfoEntity info){
        super();
        this.isFace = isFace;
        this.info = info;
    }

    /** The fragment manager's constructor when it recreates the screen; the entry is gone, so it closes. */
    public GuideMoreInfoFragment() {
        this(false, null);
    }

    @Override
    public String getFragmentTag() {
        return tag;
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater,
                                          final ViewGroup container,
                                          Bundle savedInstanceState)
    {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Without an entry there is nothing to show. dismissAllowingStateLoss avoids the exception
        // a plain dismiss throws after state is saved.
        if (info == null) {
            dismissAllowingStateLoss();
            return null;
        }
        final  FragmentProvider fragmentProvider = new FragmentProvider(this);
        ViewModelLazy viewModelLazy = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GuideMoreInfoViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
        GuideMoreInfoViewModel viewModel = (GuideMoreInfoViewModel) viewModelLazy.getValue();
        // For example, isFace false posts nothing, so iconResId keeps its initial null and the
        // image ends up hidden. isFace true posts the face drawable and the image is shown.
        if (isFace) {
            viewModel.iconResId.postValue(DrawableIds.guide_moreinfo_face);
        }
        viewModel.title.postValue(info.titleText);
        viewModel.description.postValue(info.descriptionText);
        viewModel.buttonText.postValue(info.confirmText);
        GuideMoreInfoBinding guideMoreInfoBinding = (GuideMoreInfoBinding) androidx.databinding.DataBindingUtil.inflate(inflater, LayoutIds.fragment_guide_more_info, container, false);
        Intrinsics.checkExpressionValueIsNotNull(guideMoreInfoBinding, "DataBindingUtil.inflate(…e_info, container, false)");
        guideMoreInfoBinding.setLifecycleOwner(this);
        // The icon is observed next with the view lifecycle. Because iconResId starts with a
        // value, the observer runs as soon as it becomes active.
        guideMoreInfoBinding.setViewModel(((GuideMoreInfoViewModel)viewModelLazy.getValue()));
        ((GuideMoreInfoViewModel)viewModelLazy.getValue()).iconResId.observe(getViewLifecycleOwner(), new InfoImageObserver<>(guideMoreInfoBinding));
        guideMoreInfoBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            final public void onClick(View view) {
                // Closes the dialog; this view model holds no callbacks, so nothing else is
                // notified.
                GuideMoreInfoFragment.this.dismiss();
            }
        });
        return guideMoreInfoBinding.getRoot();
    }

    /**
     * Adjusts the dialog's window after super.onStart(). If there is no dialog or no window, that
     * step is skipped.
     */
    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                // The dialog fills the screen in both directions.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }

        dialog = this.getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(AnimationIds.animation_slide_up_down);
            }
        }
    }
}

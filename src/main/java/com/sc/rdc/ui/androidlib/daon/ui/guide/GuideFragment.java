/*
 * Shows a guide step as a dialog. It builds a GuideViewModel scoped to this fragment and gives it
 * the callbacks plus a face or document icon chosen from the request. It then starts
 * GuideLoadAction and binds the layout. ImageObserver keeps the GIF view in step with the icon.
 * The second button opens a GuideMoreInfoFragment for the entry held in the view model's
 * selectedInfo. An instance built without a request dismisses itself.
 */
package com.sc.rdc.ui.androidlib.daon.ui.guide;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.sc.rdc.ui.androidlib.daon.ui.BaseDialogFragment;
import com.sc.rdc.ui.androidlib.daon.ui.entities.RequestInfo;
import com.sc.rdc.ui.androidlib.daon.ui.guide_more_info.GuideMoreInfoFragment;

import app.databinding.DrawableIds;
import scan.sdk.android.identity.ui.core.LayoutIds;
import app.ocr.ui.binding.GuideBinding;
import app.capture.entity.GuideMoreInfoEntity;
import app.ocr.data.remote.InfoDataSourceAdapter;
import app.ocr.data.remote.DaonResourceLoader;
import app.load.guide.GuideLoadAction;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class GuideFragment extends BaseDialogFragment {
    public final String tag = "daon_scan_guide_fragment";
    public final RequestInfo requestInfo;
    /**
     * Copied into the view model's onNext at view creation; later reassignments of this field do
     * not reach it.
     */
    public Function0<Unit> onSuccess;
    public Function0<Unit> onClose;

    public GuideFragment(RequestInfo requestInfo, Function0<Unit> onSuccess, Function0<Unit> onClose) {
        super();
        this.requestInfo = requestInfo;
        this.onSuccess = onSuccess;
        this.onClose = onClose;
    }

    /** The fragment manager's constructor when it recreates the screen; the request is gone, so it closes. */
    public GuideFragment() {
        this(null, null, null);
    }

    @Override
    public String getFragmentTag() {
        return tag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Without a request there is nothing to load. dismissAllowingStateLoss avoids the
        // exception a plain dismiss throws after state is saved.
        if (requestInfo == null) {
            dismissAllowingStateLoss();
            return null;
        }
        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        // FragmentProvider makes this fragment the store owner, and the null factory producer
        // selects the fragment's default factory. Both local names refer to this one lazy, which
        // caches the view model.
        final Lazy lazyViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GuideViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
        ViewModelLazy viewModelLazy = (ViewModelLazy) lazyViewModel;
        GuideViewModel vm = (GuideViewModel)viewModelLazy.getValue();
        Context context = requireContext();
        vm.onNext = onSuccess;
        vm.onBack = onClose;
        // A face request posts the face guide drawable and any other request posts the document
        // one. postValue hands the id over on the main thread, and ImageObserver receives it once
        // active.
        if (requestInfo.isFace)
        {
            vm.iconResId.postValue(DrawableIds.face_guide);
        }
        else
        {
            vm.iconResId.postValue(DrawableIds.document_guide);
        }
        Resources resources = context.getResources();
        DaonResourceLoader resourceLoader = new DaonResourceLoader(resources);
        InfoDataSourceAdapter dataSource = new InfoDataSourceAdapter(resourceLoader);
        // The load runs in the view lifecycle scope and is cancelled when the view is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new GuideLoadAction(vm, dataSource, requestInfo).invokeSuspend(continuation));
        GuideBinding guideBinding = (GuideBinding) androidx.databinding.DataBindingUtil.inflate(inflater, LayoutIds.fragment_guide, container, false);
        Intrinsics.checkExpressionValueIsNotNull(guideBinding, "DataBindingUtil.inflate(\u2026_guide, container, false)");
        guideBinding.setLifecycleOwner(this);
        // The icon LiveData is then observed with the view lifecycle, so ImageObserver stops
        // receiving ids once the view is destroyed.
        guideBinding.setViewModel(((GuideViewModel)viewModelLazy.getValue()));
        ((GuideViewModel)viewModelLazy.getValue()).iconResId.observe(getViewLifecycleOwner(), new ImageObserver<>(guideBinding));
        final FragmentActivity activity;
        // Captured once here; the click listener reuses this activity's fragment manager on every
        // tap.
        activity = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
        guideBinding.button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GuideMoreInfoEntity gm;
                gm = ((GuideViewModel)lazyViewModel.getValue()).selectedInfo;
                // A tap does nothing until the view model holds a selected entry.
                if(gm != null) {
                    GuideMoreInfoFragment infoFragment = new GuideMoreInfoFragment(requestInfo.isFace,gm);
                    // Any dialog already shown under the same tag is dismissed first, so repeated
                    // taps replace the sheet. For example, tapping twice dismisses the first info
                    // dialog and shows a second one.
                    Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(infoFragment.tag);
                    if (!(fragment instanceof DialogFragment))
                    {
                        fragment = null;
                    }
                    DialogFragment dialogFragment = (DialogFragment)fragment;
                    if (dialogFragment != null) {
                        dialogFragment.dismiss();
                    }

                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager == null) {
                        throw null;
                    } else {
                        // The new dialog is shown under its own tag, which the lookup above uses
                        // on the next tap.
                        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        Intrinsics.checkExpressionValueIsNotNull(transaction, "activity.supportFragmentManager.beginTransaction()");
                        infoFragment.show(transaction, infoFragment.tag);
                    }
                }
            }
        });
        return guideBinding.getRoot();
    }
}

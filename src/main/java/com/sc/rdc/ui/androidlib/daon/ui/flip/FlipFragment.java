/*
 * Shows the document-flip step as a dialog. It builds a FlipViewModel scoped to this fragment and
 * copies both callbacks into it. It then starts FlipLoadAction with the request and a data source
 * built over the context's Resources, inflates the bound layout and sets the flip animation on its
 * GIF view. The request arrives only through the constructor, so an instance built without one
 * dismisses itself instead of drawing.
 */
package com.sc.rdc.ui.androidlib.daon.ui.flip;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sc.rdc.ui.androidlib.daon.ui.BaseDialogFragment;
import com.sc.rdc.ui.androidlib.daon.ui.entities.RequestInfo;

import app.databinding.DrawableIds;
import scan.sdk.android.identity.ui.core.LayoutIds;
import app.databinding.ViewIds;
import app.ocr.ui.binding.FlipBinding;
import app.ocr.data.remote.InfoDataSourceAdapter;
import app.ocr.data.remote.DaonResourceLoader;
import app.load.flip.FlipLoadAction;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.lifecycle.ViewModelLazy;

import pl.droidsonroids.gif.GifImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class FlipFragment extends BaseDialogFragment {
    public final String tag = "daon_scan_flip_fragment";
    public final RequestInfo requestInfo;
    /**
     * Copied into the view model's onNext when the view is created; reassigning this field
     * afterwards does not reach a view model that is already set up.
     */
    public Function0<Unit> onSuccess;
    public Function0<Unit> onClose;

    public FlipFragment(RequestInfo requestInfo, Function0<Unit> onSuccess, Function0<Unit> onClose) {
        super();
        this.requestInfo = requestInfo;
        this.onSuccess = onSuccess;
        this.onClose = onClose;
    }

    /** The fragment manager's constructor when it recreates the screen; the request is gone, so it closes. */
    public FlipFragment() {
        this(null, null, null);
    }

    // Kotlin default-arguments constructor; both callbacks are left unset.
    public FlipFragment(RequestInfo requestInfo, Function0 onSuccess, Function0 onClose, int defaults) {
        super();
        this.requestInfo = requestInfo;
        this.onSuccess = null;
        this.onClose = null;
    }

    @Override
    public String getFragmentTag() {
        return tag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Without a request there is nothing to load. dismissAllowingStateLoss avoids the
        // exception a plain dismiss throws once state has been saved, and no view is returned.
        if (requestInfo == null) {
            dismissAllowingStateLoss();
            return null;
        }

        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        // FragmentProvider supplies this fragment as the store owner, so the view model lives in
        // this fragment's store, not the activity's. The null factory producer selects the
        // fragment's default factory.
        ViewModelLazy viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FlipViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);

        // ViewModelLazy caches the instance, so this call and the later getValue for the binding
        // return the same view model.
        FlipViewModel viewModel = (FlipViewModel) viewModelLazy.getValue();
        Context context = requireContext();
        // Both callbacks are set before the load coroutine starts, so FlipLoadAction receives a
        // view model with them in place.
        viewModel.onNext = onSuccess;
        viewModel.onBack = onClose;
        Resources resources = context.getResources();
        DaonResourceLoader resourceLoader = new DaonResourceLoader(resources);
        InfoDataSourceAdapter dataSource = new InfoDataSourceAdapter(resourceLoader);
        // The load runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FlipLoadAction(viewModel, dataSource, requestInfo).invokeSuspend(continuation));

        FlipBinding flipBinding = (FlipBinding) androidx.databinding.DataBindingUtil.inflate(inflater, LayoutIds.fragment_flip, container, false);
        Intrinsics.checkExpressionValueIsNotNull(flipBinding, "DataBindingUtil.inflate(\u2026t_flip, container, false)");

        // Lets LiveData bound in the layout update the views while this fragment is active.
        flipBinding.setLifecycleOwner(this);
        flipBinding.setViewModel(((FlipViewModel) viewModelLazy.getValue()));

        // The flip animation is set directly on the GIF view rather than through the view model.
        GifImageView gifImageView = (GifImageView) flipBinding.getRoot().findViewById(ViewIds.imageView);
        gifImageView.setImageResource(DrawableIds.document_flip);
        return flipBinding.getRoot();
    }
}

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
import scan.sdk.android.identity.ui.core.data.remote.ResourceLoader;
import app.load.flip.FlipLoadAction;

import m.a.h0;

import o.r.x_2;

import pl.droidsonroids.gif.GifImageView;

import t.h;
import t.o.a.a;
import t.o.b.g;
import t.o.b.l;

/**
 * Dialog showing the document-flip animation. The callbacks are not called here; they are handed
 * to the view model each time the view is created.
 */
public final class FlipFragment extends BaseDialogFragment {
    public final String tag = "daon_scan_flip_fragment";
    public final RequestInfo requestInfo;
    public a<h> onSuccess;
    public a<h> onFailure;

    public FlipFragment(RequestInfo requestInfo, a<h> onSuccess, a<h> onFailure) {
        super();
        this.requestInfo = requestInfo;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    // Kotlin default-arguments constructor; both callbacks are left unset.
    public FlipFragment(RequestInfo requestInfo, a onSuccess, a onFailure, int defaults) {
        super();
        this.requestInfo = requestInfo;
        this.onSuccess = null;
        this.onFailure = null;
    }

    @Override
    public String getDialogTag() {
        return tag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        g.f(inflater, "inflater");

        // The fragment is its own store owner, so the view model is scoped to this fragment rather
        // than to the activity.
        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        x_2 viewModelLazy = (x_2) n.a.b.b.a.x(this, l.a(FlipViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);

        FlipViewModel viewModel = (FlipViewModel) viewModelLazy.getValue();
        Context context = requireContext();
        // These are reassigned on every view creation, so a recreated view gets the fragment's
        // current callbacks. After the four-argument constructor both are null.
        viewModel.onSuccess = onSuccess;
        viewModel.onFailure = onFailure;
        Resources resources = context.getResources();
        ResourceLoader resourceLoader = new ResourceLoader(resources);
        InfoDataSourceAdapter dataSource = new InfoDataSourceAdapter(resourceLoader);
        // Loading starts before the layout is inflated. It gets this view model, the
        // resource-backed data source and the request.
        r.b.m.a.U(h0.a, null, null, new FlipLoadAction(viewModel, dataSource, requestInfo, null), 3, null);

        FlipBinding flipBinding = (FlipBinding) o.m.f.b(inflater, LayoutIds.fragment_flip, container, false);
        g.b(flipBinding, "DataBindingUtil.inflate(\u2026t_flip, container, false)");

        flipBinding.m(this);
        flipBinding.setViewModel(((FlipViewModel) viewModelLazy.getValue()));

        // The flip image is set directly and unconditionally, so it does not wait on the load.
        GifImageView gifImageView = (GifImageView) flipBinding.f.findViewById(ViewIds.imageView);
        gifImageView.setImageResource(DrawableIds.document_flip);
        return flipBinding.f;
    }
}

/*
 * Shows the captured face or document images for review in a full-screen dialog. onCreateView gets
 * a ReviewViewModel scoped to this fragment and hands it the three callbacks. It then starts a
 * ReviewLoadAction in the view's lifecycle scope, posts the image paths as URIs, and binds either
 * the face layout or the document layout to that view model. All of this depends on the
 * constructor arguments, so an instance built without them dismisses itself first.
 */
package com.sc.rdc.ui.androidlib.daon.ui.review;

import app.load.review.ReviewLoadAction;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import com.sc.rdc.ui.androidlib.daon.R;
import app.ocr.data.remote.InfoDataSourceAdapter;
import app.ocr.data.remote.DaonResourceLoader;
import app.ocr.ui.binding.ReviewCompactBinding;
import app.ocr.ui.binding.ReviewFullBinding;
import com.sc.rdc.ui.androidlib.daon.ui.BaseDialogFragment;
import com.sc.rdc.ui.androidlib.daon.ui.entities.RequestInfo;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ReviewFragment extends BaseDialogFragment {
  /**
   * Its isFace flag chooses both the layout and how many file paths are read.
   */
  public final RequestInfo requestInfo;

  /**
   * Paths of the captured image files; at most the first two are read.
   */
  public final List<String> files;

  /**
   * This class never calls these callbacks; onCreateView copies them onto the view model.
   */
  public Function0<Unit> onRetake;

  public Function0<Unit> onConfirm;

  public Function0<Unit> onClose;

  public final String fragmentTag;

  @Override
  public String getFragmentTag() {
    return this.fragmentTag;
  }

  public ReviewFragment(RequestInfo info, List<String> files,
      Function0<Unit> onRetake, Function0<Unit> onConfirm, Function0<Unit> onClose) {
    super();
    this.requestInfo = info;
    this.files = files;
    this.onRetake = onRetake;
    this.onConfirm = onConfirm;
    this.onClose = onClose;
    this.fragmentTag = "daon_scan_guide_fragment";
  }

  /** The fragment manager's constructor when it recreates the screen; the request is gone, so it closes. */
  public ReviewFragment() {
    this(null, null, null, null, null);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    if (requestInfo == null) {
      // dismissAllowingStateLoss does not throw if state was already saved, and returning null
      // gives the closing dialog no content.
      dismissAllowingStateLoss();
      return null;
    }
    OwnerFragmentProducer ownerFragmentProducer = new OwnerFragmentProducer(this);
    // The view model store comes from this fragment itself through the two producers, so the view
    // model lives as long as the fragment. getValue creates it on the first call and returns the
    // same instance after that.
    ViewModelLazy viewModel$delegate = (
        ViewModelLazy)FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ReviewViewModel.class),new ViewModelStoreProducer(ownerFragmentProducer),null);
    ReviewViewModel viewModel = (ReviewViewModel)viewModel$delegate.getValue();
    Context context = this.requireContext();
    RequestInfo requestInfo = this.requestInfo;
    List<String> files = this.files;
    Function0<Unit> onRetake = this.onRetake;
    Function0<Unit> onConfirm = this.onConfirm;
    Function0<Unit> onClose = this.onClose;
    // The callbacks are assigned again on each view creation, so the view model holds the ones
    // this fragment was built with.
    viewModel.onRetake = onRetake;
    viewModel.onConfirm = onConfirm;
    viewModel.onClose = onClose;
    Resources resources = context.getResources();
    DaonResourceLoader loader = new DaonResourceLoader(resources);
    InfoDataSourceAdapter adapter = new InfoDataSourceAdapter(loader);
    // The load runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ReviewLoadAction(viewModel, adapter, requestInfo).invokeSuspend(continuation));
    View view;
    ReviewFullBinding fullBinding;
    // A face request uses only the first path. A document request puts the first path in
    // firstImage and a second one, if present, in secondImage. For example, two document paths
    // fill both, one path fills only firstImage, and an empty list posts nothing. postValue
    // delivers the value later on the main thread.
    if (requestInfo.isFace && (files.isEmpty() ^ true)) {
      viewModel.firstImage.postValue(Uri.fromFile(new File(CollectionsKt.first(files))));
    } else if (!requestInfo.isFace && (true ^ files.isEmpty())) {
      viewModel.firstImage.postValue(Uri.fromFile(new File(files.get(0))));
      if (files.size() > 1) {
        viewModel.secondImage.postValue(Uri.fromFile(new File(files.get(1))));
      }
    }

    if (this.requestInfo.isFace) {
      ViewDataBinding binding = DataBindingUtil.inflate(inflater,R.layout.fragment_review_face, container, false);
      ReviewCompactBinding compactBinding = (ReviewCompactBinding)binding;
      // The lifecycle owner lets the layout observe the view model's LiveData, and the lazy
      // returns the same view model instance used above.
      compactBinding.setLifecycleOwner(this);
      compactBinding.setViewModel((ReviewViewModel)viewModel$delegate.getValue());
      view = compactBinding.getRoot();
    } else {
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_review_document, container, false);
      fullBinding = (ReviewFullBinding)binding;
      fullBinding.setLifecycleOwner(this);
      fullBinding.setViewModel((ReviewViewModel)viewModel$delegate.getValue());
      View root = fullBinding.getRoot();
      // The result is cast to CardView, so the document layout must contain cardView2 as a
      // CardView.
      View card = root.findViewById(R.id.cardView2);
      // The second card is only shown when there is a second file
      ((CardView)card).setVisibility(this.files.size() > 1 ? View.VISIBLE : View.GONE);
      view = root;
    }

    return view;
  }
}

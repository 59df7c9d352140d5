/*
 * Shows an alert as a full-screen dialog whose content comes from AlertViewModel. The full
 * constructor takes the request, a scan flag, the alert kind and a dismiss callback. onCreateView
 * puts the application context and the callback into the view model, starts loadAlert with a
 * resource-backed data source, and binds the inflated layout to the same model. The container
 * starts shrunk and transparent and onStart grows and fades it in, so onCreateView must set
 * containerView before onStart runs. An instance built by the no-argument constructor has no
 * request and dismisses itself instead of showing anything.
 */
package com.sc.rdc.ui.androidlib.daon.ui.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;

import com.sc.rdc.ui.androidlib.daon.ui.entities.RequestInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.LifecycleOwnerKt;

import scan.sdk.android.lib.module.core.LayoutIds;
import scan.sdk.android.lib.module.core.StyleIds;
import app.databinding.ViewIds;
import app.ocr.data.remote.InfoDataSourceAdapter;
import app.ocr.data.remote.DaonResourceLoader;
import app.ocr.ui.binding.AlertBinding;
import document.Alert;
import alert.AlertKind;
import alert.AlertLoadCoroutineKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class AlertFragment extends DialogFragment implements Alert {
   /**
    * Fixed tag string; both constructors set the same value, and getMessage returns it.
    */
   public final String screenTag;
   /**
    * Set in onCreateView from the inflated layout and read by onStart for the entry animation.
    */
   public ConstraintLayout containerView;
   public final RequestInfo info;
   public final boolean scanEnabled;
   public final AlertKind alertType;
   /**
    * May be null; it is handed unchanged to the view model's onClose.
    */
   public Function0<Unit> onDismiss;
   public static final AlertFragment.Companion Companion = new AlertFragment.Companion(null);

   public AlertFragment(RequestInfo info, boolean scanEnabled, AlertKind alertType, Function0<Unit> onDismiss) {
      super();
      Intrinsics.checkParameterIsNotNull(info, "info");
      Intrinsics.checkParameterIsNotNull(alertType, "alertType");
      this.info = info;
      this.scanEnabled = scanEnabled;
      this.alertType = alertType;
      this.onDismiss = onDismiss;
      this.screenTag = "daon_scan_alert_fragment";
   }

   /** The fragment manager's constructor when it recreates the screen; the request is gone, so it closes. */
   public AlertFragment() {
      this.info = null;
      this.scanEnabled = false;
      this.alertType = null;
      this.screenTag = "daon_scan_alert_fragment";
   }

   /**
    * Answers the Alert contract with the fixed screen tag rather than any alert text.
    */
   @Override
   public String getMessage() {
      return this.screenTag;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The full-screen dialog style is set in onCreate, before the dialog is built, so that it
      // takes effect.
      this.setStyle(DialogFragment.STYLE_NORMAL, StyleIds.dialog_fragment_full_screen);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      // A recreated instance holds no request, so it closes at once and builds no view; the view
      // model and the load are never created.
      if (info == null) {
         dismissAllowingStateLoss();
         return null;
      }
      FragmentProvider fragmentProvider = new FragmentProvider(this);
      ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(fragmentProvider);
      // The lazy is keyed to this fragment's own ViewModelStore, so both getValue calls, here and
      // at binding time, return the same instance.
      ViewModelLazy viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AlertViewModel.class), storeProvider, null);
      AlertViewModel viewModel = (AlertViewModel) viewModelLazy.getValue();
      Context context = this.requireContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
      RequestInfo info = this.info;
      boolean scanEnabled = this.scanEnabled;
      AlertKind alertType = this.alertType;
      Function0<Unit> onDismiss = this.onDismiss;
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(info, "info");
      Intrinsics.checkParameterIsNotNull(alertType, "alertType");
      // Only the application context is stored, so the model, which can outlive this view, keeps
      // no reference to the activity.
      viewModel.context = context.getApplicationContext();
      viewModel.onClose = onDismiss;
      Resources resources = context.getResources();
      Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
      DaonResourceLoader resourceDataSource = new DaonResourceLoader(resources);
      InfoDataSourceAdapter dataSource = new InfoDataSourceAdapter(resourceDataSource);
      // The load runs in the view's lifecycle scope, so it is cancelled when the view is
      // destroyed.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AlertLoadCoroutineKt.loadAlert(viewModel, alertType, context, dataSource, info, scanEnabled, continuation));
      // The layout is inflated without attaching it to container; the fragment adds the returned
      // root itself.
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_alert, container, false);
      Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate(\u2026_alert, container, false)");
      AlertBinding alertBinding = (AlertBinding) binding;
      // With a lifecycle owner set, the binding observes the model's LiveData fields and refreshes
      // the views when they change.
      alertBinding.setLifecycleOwner(this);
      alertBinding.setViewModel((AlertViewModel) viewModelLazy.getValue());
      View root = alertBinding.getRoot();
      Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
      View view = root.findViewById(ViewIds.containerView);
      Intrinsics.checkExpressionValueIsNotNull(view, "view.findViewById(R.id.containerView)");
      this.containerView = (ConstraintLayout) view;
      ViewGroup layout = this.containerView;
      if(layout != null) {
         // The container starts at 90% size and fully transparent; onStart animates it to full
         // size and opacity.
         layout.setScaleX(0.9F);
         ViewGroup scaledLayout = this.containerView;
         if(scaledLayout != null) {
            scaledLayout.setScaleY(0.9F);
            ViewGroup hiddenLayout = this.containerView;
            if(hiddenLayout != null) {
               hiddenLayout.setAlpha(0.0F);
               return root;
            }
         }
      }

      Intrinsics.throwUninitializedPropertyAccessException("containerView");
      throw null;
   }

   @Override
   public void onStart() {
      super.onStart();
      // Runs on every start, so the window size, the fade style and the container animation are
      // all applied again each time the fragment returns to the foreground.
      Dialog dialog = this.getDialog();
      if(dialog != null) {
         Window window = dialog.getWindow();
         if(window != null) {
            // The dialog window fills the screen in both directions.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
         }
      }

      Dialog animatedDialog = this.getDialog();
      if(animatedDialog != null) {
         Window window = animatedDialog.getWindow();
         if(window != null) {
            // The window's enter and exit animations come from the fade style resource.
            window.setWindowAnimations(StyleIds.animation_fade);
         }
      }

      ViewGroup layout = this.containerView;
      if(layout != null) {
         // Worked timing: after a 150 ms delay the container grows from 0.9 to 1.0 scale and fades
         // from 0 to 1 over 200 ms, finishing 350 ms after the call.
         layout.animate().setDuration(200L).setStartDelay(150L).scaleX(1.0F).scaleY(1.0F).alpha(1.0F);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("containerView");
         throw null;
      }
   }

   /**
    * Empty holder; the constructor ignores its argument.
    */
   public static final class Companion {
      public Companion(Object marker) {
      }
   }
}

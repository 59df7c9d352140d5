/*
 * Shows a manual document capture screen, a camera preview with a capture button, backed by
 * DocumentManualViewModel. onCreateView copies the request, camera side and callbacks into the
 * view model, starts DocumentLoadAction and binds the layout. Pressing the button sets a frame
 * callback on the camera view and sends a still-capture request. The returned bytes are decoded,
 * turned to landscape if needed, named from the view model's capture record and handed to
 * ThumbnailTask with a ManualCallback. The camera is closed in onPause and reopened in onResume,
 * and camera errors reach onResult as FAILURE.
 */
package com.sc.rdc.ui.androidlib.daon.ui.document_manual;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sc.rdc.ui.androidlib.daon.ui.BaseDialogFragment;
import com.sc.rdc.ui.androidlib.daon.ui.entities.RequestInfo;
import com.sc.rdc.ui.androidlib.daon.ui.views.Camera2View;

import java.io.File;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.LifecycleOwnerKt;

import scan.sdk.android.lib.module.core.LayoutIds;
import app.databinding.ViewIds;
import app.ocr.data.remote.InfoDataSourceAdapter;
import app.ocr.data.remote.DaonResourceLoader;
import app.ocr.ui.binding.DocumentManualBinding;
import app.capture.entity.DocumentEntity;
import thumbnail.ThumbnailTask;
import app.load.document.DocumentLoadAction;
import app.load.document.ManualCallback;
import app.face.result.FaceResult;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class DocumentManualFragment extends BaseDialogFragment {
   /**
    * Fixed tag returned by getFragmentTag; both constructors set it.
    */
   public final String screenTag;
   public final RequestInfo info;
   /**
    * Assigned in onCreateView; onPause, onResume and the capture button all read it and throw if
    * it is still unset.
    */
   public Camera2View cameraView;
   public ImageButton buttonCapture;
   public Function1<? super String, Unit> onCaptured;
   public Function0<Unit> onClose;
   /**
    * Receives a FaceResult and a message; camera errors call it with FAILURE.
    */
   public Function2<? super FaceResult, ? super String, Unit> onResult;
   /**
    * Created in the full constructor and keyed to this fragment's ViewModelStore; the no-argument
    * constructor leaves it null, so getViewModel may only be called on fully constructed
    * instances.
    */
   public final Lazy viewModelLazy;
   /**
    * Picks the back or front suffix of the saved image name when the request has a back side.
    */
   public final boolean isBackCamera;

   public DocumentManualFragment(RequestInfo info, boolean isBackCamera, Function1<? super String, Unit> onCaptured, Function0<Unit> onClose,
         Function2<? super FaceResult, ? super String, Unit> onResult) {
      super();
      Intrinsics.checkParameterIsNotNull(info, "info");
      this.info = info;
      this.isBackCamera = isBackCamera;
      this.onCaptured = onCaptured;
      this.onClose = onClose;
      this.onResult = onResult;
      FragmentProvider fragmentProvider = new FragmentProvider(this);
      ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(fragmentProvider);
      // Only the lazy is created here; the model itself is built on the first getViewModel call,
      // in onCreateView.
      this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DocumentManualViewModel.class), storeProvider, null);
      this.screenTag = "daon_scan_document_manual_fragment";
   }

   /** The fragment manager's constructor when it recreates the screen; the request is gone, so it closes. */
   public DocumentManualFragment() {
      this.info = null;
      this.isBackCamera = false;
      this.viewModelLazy = null;
      this.screenTag = "daon_scan_document_manual_fragment";
   }

   @Override
   public String getFragmentTag() {
      return this.screenTag;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      // A recreated instance holds no request and closes without building a view, so getViewModel,
      // whose lazy is null here, is never reached.
      if (info == null) {
         dismissAllowingStateLoss();
         return null;
      }
      // The model is built on this first call, and the same instance is bound to the layout below.
      DocumentManualViewModel viewModel = this.getViewModel();
      Context context = this.requireContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
      RequestInfo info = this.info;
      boolean isBackCamera = this.isBackCamera;
      Function1<? super String, Unit> onCaptured = this.onCaptured;
      Function0<Unit> onClose = this.onClose;
      Function2<? super FaceResult, ? super String, Unit> onResult = this.onResult;
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(info, "info");
      // The view model gets the fragment's own context, not the application context; the capture
      // callback later reads the cache directory and display density from it.
      viewModel.context = context;
      viewModel.info = info;
      viewModel.isBackCamera = isBackCamera;
      viewModel.onCaptured = onCaptured;
      viewModel.onClose = onClose;
      viewModel.onResult = onResult;
      Resources resources = context.getResources();
      Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
      DaonResourceLoader resourceDataSource = new DaonResourceLoader(resources);
      InfoDataSourceAdapter dataSource = new InfoDataSourceAdapter(resourceDataSource);
      // The document load runs in the fragment's lifecycle scope and is cancelled when the fragment is destroyed.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DocumentLoadAction(viewModel, dataSource, info).invokeSuspend(continuation));
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_document_manual, container, false);
      Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate(\u2026manual, container, false)");
      DocumentManualBinding manualBinding = (DocumentManualBinding) binding;
      manualBinding.setLifecycleOwner(this);
      manualBinding.setViewModel(this.getViewModel());
      View root = manualBinding.getRoot();
      Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
      View cameraViewFound = root.findViewById(ViewIds.cameraView);
      Intrinsics.checkExpressionValueIsNotNull(cameraViewFound, "view.findViewById(R.id.cameraView)");
      this.cameraView = (Camera2View) cameraViewFound;
      View buttonFound = root.findViewById(ViewIds.buttonCapture);
      Intrinsics.checkExpressionValueIsNotNull(buttonFound, "view.findViewById(R.id.buttonCapture)");
      this.buttonCapture = (ImageButton) buttonFound;
      Camera2View camera = this.cameraView;
      if(camera != null) {
         // Camera errors are reported through onResult, as a FAILURE result with the message.
         camera.setOnError(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String message) {
               // The callback is read from the view model when the error happens, so a later
               // change to the model's onResult takes effect.
               Function2<? super FaceResult, ? super String, Unit> resultCallback = DocumentManualFragment.this.getViewModel().onResult;
               if(resultCallback != null) {
                  resultCallback.invoke(FaceResult.FAILURE, message);
               }

               return Unit.INSTANCE;
            }
         });
         ImageButton button = this.buttonCapture;
         if(button != null) {
            // Each press starts one capture; a press while an earlier capture is pending sends a
            // new request that aborts the earlier one.
            button.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View clicked) {
                  Camera2View cameraView = DocumentManualFragment.this.cameraView;
                  if(cameraView != null) {
                     // Receives the captured image bytes from the camera view.
                     Function1<byte[], Unit> callback = new Function1<byte[], Unit>() {
                        @Override
                        public Unit invoke(byte[] data) {
                           Intrinsics.checkParameterIsNotNull(data, "data");
                           // If the bytes do not decode, decodeByteArray returns null and the null
                           // check below throws.
                           Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                           DocumentManualViewModel viewModel = DocumentManualFragment.this.getViewModel();
                           Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
                           Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
                           DocumentEntity captureRecord = viewModel.captureRecord;
                           // Without a capture record the frame is dropped and nothing is saved or
                           // reported.
                           if(captureRecord != null) {
                              String fileName = captureRecord.fileName;
                              RequestInfo requestInfo = viewModel.info;
                              if(requestInfo == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("info");
                                 throw null;
                              }

                              // Example: for a file name of doc, a request with a back side gives
                              // doc-back or doc-front depending on the camera; without a back side
                              // the name stays doc.
                              String imageName = requestInfo.hasBackSide?captureRecord.fileName + '-' + (viewModel.isBackCamera?"back":"front"):fileName;
                              // portrait captures are turned to landscape
                              Bitmap image = bitmap;
                              // Square frames are rotated too: 3000x4000 and 1080x1080 are turned,
                              // while 4000x3000 is kept as is.
                              if(bitmap.getWidth() <= bitmap.getHeight()) {
                                 image = app.util.ConfigUtils.rotate(bitmap, -90.0F);
                              }

                              Context context = viewModel.context;
                              if(context != null) {
                                 // The cache directory and screen density go to ThumbnailTask
                                 // along with the name and image, and a ManualCallback built
                                 // around the view model is passed to the task.
                                 File cacheDir = context.getCacheDir();
                                 Intrinsics.checkExpressionValueIsNotNull(cacheDir, "context.cacheDir");
                                 context = viewModel.context;
                                 if(context != null) {
                                    Resources resources = context.getResources();
                                    Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
                                    float density = resources.getDisplayMetrics().density;
                                    ManualCallback onSaved = new ManualCallback(viewModel);
                                    (new ThumbnailTask(imageName, cacheDir, density, image, null, onSaved, 16)).execute(new Void[0]);
                                 } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("context");
                                    throw null;
                                 }
                              } else {
                                 Intrinsics.throwUninitializedPropertyAccessException("context");
                                 throw null;
                              }
                           }

                           return Unit.INSTANCE;
                        }
                     };
                     Intrinsics.checkParameterIsNotNull(callback, "callback");
                     CameraDevice cameraDevice = cameraView.cameraDevice;
                     // With no open camera device or image reader the press does nothing, not even
                     // setting the frame callback.
                     if(cameraDevice != null && cameraView.imageReader != null) {
                        cameraView.setFrameCallback(callback);
                        try {
                           // still capture with continuous autofocus; flash is forced only when available and enabled
                           CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                           if(builder != null) {
                              builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                              builder.set(CaptureRequest.CONTROL_AE_MODE, cameraView.hasFlash() && cameraView.getFlashIsOn() ? CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH : CaptureRequest.CONTROL_AE_MODE_ON);
                              ImageReader imageReader = cameraView.imageReader;
                              if(imageReader == null) {
                                 Intrinsics.throwNpe();
                                 throw null;
                              }

                              // The image reader's surface is the only target, so the still frame
                              // goes to the reader and not to the preview.
                              builder.addTarget(imageReader.getSurface());
                           }

                           CameraCaptureSession session = cameraView.captureSession;
                           if(session == null) {
                              // With no capture session, the capture is skipped, but the frame
                              // callback stays set.
                              return;
                           }

                           // The repeating preview request is stopped and pending captures aborted
                           // first, so the still request is the next one the session runs; the
                           // preview is not restarted here.
                           session.stopRepeating();
                           session.abortCaptures();
                           if(builder != null) {
                              // No capture listener or handler is passed; the image data comes
                              // back only through the image reader.
                              session.capture(builder.build(), null, null);
                              return;
                           }

                           Intrinsics.throwNpe();
                           throw null;
                        } catch (CameraAccessException exception) {
                           // Access failures go to the camera view's error callback, which
                           // onCreateView set to report FAILURE through onResult.
                           Function1 errorCallback = cameraView.getOnError();
                           if(errorCallback != null) {
                              errorCallback.invoke(exception.getLocalizedMessage());
                           }
                        }
                     }
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("cameraView");
                     throw null;
                  }
               }
            });
            // The root is returned only after both views are found and wired.
            return root;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("buttonCapture");
            throw null;
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("cameraView");
         throw null;
      }
   }

   @Override
   public void onPause() {
      // The camera is released whenever the fragment leaves the foreground and reopened in
      // onResume.
      super.onPause();
      Camera2View camera = this.cameraView;
      if(camera != null) {
         camera.closeCamera();
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("cameraView");
         throw null;
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      Camera2View camera = this.cameraView;
      if(camera != null) {
         // Passes the view's current height, then its width.
         camera.openCamera(camera.getHeight(), camera.getWidth());
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("cameraView");
         throw null;
      }
   }

   public final DocumentManualViewModel getViewModel() {
      // The first call creates the model in this fragment's store; later calls return the same
      // instance.
      return (DocumentManualViewModel)this.viewModelLazy.getValue();
   }
}

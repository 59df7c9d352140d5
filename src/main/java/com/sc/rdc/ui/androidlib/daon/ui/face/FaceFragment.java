/*
 * Runs a face-capture dialog fragment that connects a camera preview to a DaonFace analyser, turns
 * each analysis result into on-screen hints, and hands the best eyes-open frame to ThumbnailTask
 * once a blink is seen (plus passive liveness when that module is present). onCreateView copies
 * the caller's callbacks and cache directory into the shared FaceViewModel, starts FaceLoadAction,
 * and builds the analyser from a licence asset. onResume starts the camera, fits the preview to
 * the camera's aspect ratio, and installs the frame listener. onAnalysisResult updates the view
 * model and stops the camera after a capture. Analyser creation, listener and analysis errors are
 * reported through FaceViewModel.postError.
 */
package com.sc.rdc.ui.androidlib.daon.ui.face;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.R;
import app.capture.entity.FaceEntity;
import app.ocr.data.remote.InfoDataSourceAdapter;
import app.ocr.data.remote.DaonResourceLoader;
import app.ocr.ui.binding.FaceBinding;
import app.face.preview.FaceLoadAction;
import app.face.preview.FileNameCallback;
import app.face.preview.PreviewFrameListener;
import app.face.result.FaceResult;
import thumbnail.ThumbnailTask;

import com.qualevik.sdk.face.BitmapTools;
import com.qualevik.sdk.face.CameraView;
import com.qualevik.sdk.face.DaonFace;
import com.qualevik.sdk.face.LivenessResult;
import com.qualevik.sdk.face.QualityResult;
import com.qualevik.sdk.face.Result;
import com.qualevik.sdk.face.ScoreBuffer;
import com.qualevik.sdk.face.YUV;
import com.sc.rdc.ui.androidlib.daon.ui.BaseDialogFragment;
import com.sc.rdc.ui.androidlib.daon.ui.entities.RequestInfo;

import java.io.File;
import java.io.InputStream;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class FaceFragment extends BaseDialogFragment implements DaonFace.AnalysisCallback {
  public DaonFace daonFace;
  public FrameLayout preview;
  public CameraView cameraView;
  /**
   * Starts at 640x480 for the first camera start. Each resume replaces it with the camera's
   * optimal preview size, which the next start then uses.
   */
  public Size previewSize;
  /**
   * The three callbacks are only handed on: onCreateView copies them into the view model, which is
   * what invokes onResult.
   */
  public Function1<? super String, Unit> onCaptured;
  public Function0<Unit> onClose;
  public Function2<? super FaceResult, ? super String, Unit> onResult;
  public final RequestInfo requestInfo;

  /**
   * Stays null when the no-argument constructor is used, so getViewModel must not be reached on
   * that path.
   */
  public final Lazy viewModelLazy;
  public final String scanFragmentName;

  @Override
  public String getFragmentTag() {
    return scanFragmentName;
  }

  /**
   * When no DaonFace was created only the camera is stopped, since then no frame callback was
   * installed. The buffer callback is cleared before the camera stops, so no frame can reach a
   * stopped analyser; failures while stopping are ignored.
   */
  public final void stopCamera() {
    CameraView camera = cameraView;
    if (cameraView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("cameraView");
    }

    if (daonFace != null) {
      camera.setPreviewFrameCallbackWithBuffer(null);
    }
    try {
      camera = cameraView;
      if (cameraView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("cameraView");
      }

      camera.stop();
      DaonFace face = daonFace;
      if (face != null) {
        face.stop();
      }
    } catch (Exception e) {
    }
  }

  /**
   * Analysis data bundles are accepted and ignored; only the null check runs.
   */
  @Override
  public void onAnalysisData(Bundle bundle) {
    Intrinsics.checkParameterIsNotNull(bundle, "bundle");
  }

  /**
   * Analyser errors are not shown here. They become a FAILURE result through the view model's
   * onResult callback.
   */
  @Override
  public void onAnalysisError(String errorMessage) {
    Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
    this.getViewModel().postError(errorMessage);
  }

  /**
   * Runs once per analysed frame. It first posts at most one hint, then decides whether the frame
   * qualifies. A qualifying frame either triggers a capture from the score buffer or is added to
   * that buffer. While vm.qualityFeedback is null, no hint is posted, nothing is buffered and
   * nothing is captured.
   */
  @Override
  public void onAnalysisResult(YUV image, Result result) {
    Intrinsics.checkParameterIsNotNull(image, "image");
    Intrinsics.checkParameterIsNotNull(result, "result");
    FaceViewModel vm = this.getViewModel();
    CameraView camera = cameraView;
    if (cameraView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("cameraView");
    }
    // Read before any capture decision, so the saved bitmap is rotated by the camera's current
    // display rotation.
    float degreesToRotate = camera.getDegreesToRotate();
    Intrinsics.checkParameterIsNotNull(image, "image");
    Intrinsics.checkParameterIsNotNull(result, "result");
    FaceEntity qualityFeedback = vm.qualityFeedback;
    if (qualityFeedback != null) {
      String hint;
      // The first failing check wins, in this order: upright, lighting, angle, too far, too close.
      // For example, a tilted device in poor light only gets hintHoldDeviceUpright.
      if (!result.isDeviceUpright()) {
        hint = qualityFeedback.hintHoldDeviceUpright;
      } else if (!result.getQualityResult().hasUniformLighting()) {
        hint = qualityFeedback.hintImproveLighting;
      } else if (!result.getQualityResult().hasAcceptableFaceAngle()) {
        hint = qualityFeedback.hintFaceTowardsCamera;
      } else {
        QualityResult hintQuality = result.getQualityResult();
        Intrinsics.checkExpressionValueIsNotNull(hintQuality, "result.qualityResult");
        // Eye distance bounds the usable range. 85 gives hintTooFar, 201 gives hintTooClose, and
        // 90 or 200 give no distance hint.
        if (hintQuality.getEyeDistance() < 90) {
          hint = qualityFeedback.hintTooFar;
        } else {
          hintQuality = result.getQualityResult();
          Intrinsics.checkExpressionValueIsNotNull(hintQuality, "result.qualityResult");
          if (hintQuality.getEyeDistance() > 200) {
            hint = qualityFeedback.hintTooClose;
          } else {
            hint = null;
          }
        }
      }

      // A null hint leaves the previous label text in place rather than clearing it.
      if (hint != null) {
        vm.errorLabelText.postValue(hint);
      }
    }

    boolean captured = false;
    QualityResult qualityResult = result.getQualityResult();
    Intrinsics.checkExpressionValueIsNotNull(qualityResult, "result.qualityResult");
    boolean distMoreOrEqual90 = qualityResult.getEyeDistance() >= 90;
    qualityResult = result.getQualityResult();
    Intrinsics.checkExpressionValueIsNotNull(qualityResult, "result.qualityResult");
    boolean distLessThan200 = qualityResult.getEyeDistance() <= 200;
    // The bounds match the hint thresholds inclusively. An eye distance of 200 passes here and
    // also gets no too-close hint. Any failed check skips both capture and buffering for this
    // frame.
    boolean goodQuality = result.getQualityResult().hasFace()
            && result.isDeviceUpright()
            && result.getQualityResult().hasAcceptableQuality()
            && result.getQualityResult().hasEyes()
            && result.getQualityResult().hasUniformLighting()
            && result.getQualityResult().hasAcceptableFaceAngle()
            && distMoreOrEqual90
            && distLessThan200;

    if (goodQuality) {
      FaceEntity entity = vm.qualityFeedback;
      if (entity != null) {
        // Posted on every qualifying frame. It is overwritten by captureSuccessText when this
        // frame completes a capture.
        vm.errorLabelText.postValue(entity.actionText);
        // Read before the current frame can be added, so the frame being analysed is never the one
        // saved in this call.
        YUV bestImage = vm.scoreBuffer.getBest();

        // Passive liveness is only checked when its SDK module is on the classpath
        boolean passiveLivenessAvailable;
        // This class lookup runs on every qualifying frame. It mirrors the option chosen when the
        // analyser was created.
        try {
          Class.forName("com.qualevik.sdk.face.liveness.BuildConfig");
          passiveLivenessAvailable = true;
        } catch (ClassNotFoundException e) {
          passiveLivenessAvailable = false;
        }

        boolean passiveLivenessPassed;
        if (passiveLivenessAvailable) {
          LivenessResult passiveResult = result.getLivenessResult();
          Intrinsics.checkExpressionValueIsNotNull(passiveResult, "result.livenessResult");
          passiveLivenessPassed = passiveResult.isPassive();
        } else {
          // Without the passive module, this condition always holds, so the blink alone decides.
          passiveLivenessPassed = true;
        }

        LivenessResult livenessResult = result.getLivenessResult();
        Intrinsics.checkExpressionValueIsNotNull(livenessResult, "result.livenessResult");
        // A blink with an empty buffer captures nothing. At least one earlier open-eyed qualifying
        // frame must have been buffered first.
        if (livenessResult.isBlink() && passiveLivenessPassed && bestImage != null) {
          vm.errorLabelText.postValue(entity.captureSuccessText);
          try {
            // Converts the buffered YUV frame to a bitmap and turns it by the camera rotation read
            // above.
            Bitmap rotated = BitmapTools.rotate(bestImage.toBitmap(), degreesToRotate, true);
            String fileName = entity.fileName;
            File cacheDir = vm.cacheDir;
            if (vm.cacheDir == null) {
              Intrinsics.throwUninitializedPropertyAccessException("cacheDir");
            }

            Intrinsics.checkExpressionValueIsNotNull(rotated, "bitmap");
            FileNameCallback fileNameCallback = new FileNameCallback(vm);
            (new ThumbnailTask(fileName, cacheDir, 1.0F, rotated, null, fileNameCallback, 16)).execute(new Void[0]);
          } catch (OutOfMemoryError e) {
          }
          // Set after the try, so an OutOfMemoryError while building the bitmap still counts as a
          // capture and still stops the camera.
          captured = true;
        } else {
          // Only frames with open eyes and no blink are buffered here, scored by
          // getBestImageScore. This is why the image saved on a blink comes from an earlier frame.
          if (!result.eyesClosed()) {
            LivenessResult blinkResult = result.getLivenessResult();
            Intrinsics.checkExpressionValueIsNotNull(blinkResult, "result.livenessResult");
            if (!blinkResult.isBlink()) {
              ScoreBuffer<YUV> scoreBuffer = vm.scoreBuffer;
              qualityResult = result.getQualityResult();
              Intrinsics.checkExpressionValueIsNotNull(qualityResult, "result.qualityResult");
              scoreBuffer.add(image, qualityResult.getBestImageScore());
            }
          }
        }
      }
    }

    // Stopping the camera clears the frame callback, so no further results arrive after a capture.
    if (captured) {
      this.stopCamera();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    // A null request means the fragment was rebuilt through the no-argument constructor, so the
    // dialog closes without inflating a view.
    if (requestInfo == null) {
      dismissAllowingStateLoss();
      return null;
    }
    FaceViewModel viewModel = this.getViewModel();
    Context context = this.requireContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
    File cacheDir = context.getCacheDir();
    Intrinsics.checkExpressionValueIsNotNull(cacheDir, "context.cacheDir");
    // The cache directory must be set before any capture, because onAnalysisResult throws if it is
    // still unset.
    viewModel.cacheDir = cacheDir;
    viewModel.onCaptured = onCaptured;
    viewModel.onClose = onClose;
    viewModel.onResult = onResult;
    Resources resources = context.getResources();
    Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
    DaonResourceLoader dataSource = new DaonResourceLoader(resources);
    InfoDataSourceAdapter dataSourceAdapter = new InfoDataSourceAdapter(dataSource);
    // FaceLoadAction runs in the view lifecycle's coroutine scope with the view model, the
    // resource-backed adapter and the request, so it is cancelled when the view is destroyed.
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FaceLoadAction(viewModel, dataSourceAdapter, requestInfo).invokeSuspend(continuation));

    FaceBinding binding = (FaceBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_face, container, false);
    Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate(\u2026t_face, container, false)");
    binding.setLifecycleOwner(this);
    binding.setViewModel(this.getViewModel());

    Context assetContext = this.requireContext();
    Intrinsics.checkExpressionValueIsNotNull(assetContext, "requireContext()");
    InputStream licenseStream = null;
    try {
      // A missing or unreadable licence asset is swallowed here, which leaves licenseStream null.
      licenseStream = assetContext.getAssets().open("daon-face.lic");
    } catch (Exception e) {
    }
    // Without the licence asset no DaonFace instance is created
    if (licenseStream != null) {
      try {
        // Quality, device position and blink liveness are always requested. Passive liveness is
        // OR-ed in only when its module class is found.
        int options = DaonFace.OPTION_QUALITY | DaonFace.OPTION_DEVICE_POSITION | DaonFace.OPTION_LIVENESS_BLINK;
        boolean passiveLivenessAvailable = false;
        try {
          Class.forName("com.qualevik.sdk.face.liveness.BuildConfig");
          passiveLivenessAvailable = true;
        } catch (ClassNotFoundException e) {
        }
        int faceOptions = passiveLivenessAvailable ? options | DaonFace.OPTION_LIVENESS_PASSIVE : options;
        Context liveNessContext = this.getContext();
        daonFace = new DaonFace(liveNessContext, faceOptions, licenseStream);
        daonFace.setConsolidateResults(true);
      } catch (Exception e) {
        // A failed analyser leaves daonFace null. The camera then still runs, but onResume
        // installs no frame listener.
        FaceViewModel errorModel = this.getViewModel();
        String localizedMessage = e.getLocalizedMessage();
        // getLocalizedMessage can be null; toString then supplies a non-null message for
        // postError.
        if (localizedMessage == null) {
          localizedMessage = e.toString();
        }
        Intrinsics.checkExpressionValueIsNotNull(localizedMessage, "e.localizedMessage");
        errorModel.postError(localizedMessage);
      }
    }

    View root = binding.getRoot();
    Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
    View foundView = root.findViewById(R.id.preview);
    Intrinsics.checkExpressionValueIsNotNull(foundView, "view.findViewById(R.id.preview)");
    preview = (FrameLayout) foundView;
    foundView = root.findViewById(R.id.cameraView);
    Intrinsics.checkExpressionValueIsNotNull(foundView, "view.findViewById(R.id.cameraView)");
    cameraView = (CameraView) foundView;
    // The camera view starts invisible; onResume fades it in after starting the camera.
    foundView.setAlpha(0.0F);
    return root;
  }

  /**
   * Releases the camera on every pause; onResume starts it again.
   */
  @Override
  public void onPause() {
    super.onPause();
    this.stopCamera();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Posted to the view's queue so the code runs on the UI thread after the current message. By
    // then the layout pass normally has sized preview.
    this.requireView().post(new Runnable() {
      @Override
      public final void run() {
        CameraView camera = cameraView;
        if (cameraView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("cameraView");
        }
        // Starts with the size from the previous resume, or 640x480 the first time, then asks the
        // camera for its optimal size.
        camera.start(getActivity(), previewSize.getWidth(), previewSize.getHeight());
        camera = cameraView;
        if (cameraView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("cameraView");
        }
        Camera.Size optimalSize = camera.getOptimalPreviewSize();
        previewSize = new Size(optimalSize.width, optimalSize.height);
        DaonFace regFace = daonFace;
        if (daonFace != null) {
          // The analyser is told the frame dimensions it will receive.
          regFace.setImageSize(optimalSize.width, optimalSize.height);
        }

        FrameLayout previewLayout = preview;
        if (preview == null) {
          Intrinsics.throwUninitializedPropertyAccessException("preview");
        }

        float previewWidth = (float) previewLayout.getWidth();
        previewLayout = preview;
        if (preview == null) {
          Intrinsics.throwUninitializedPropertyAccessException("preview");
        }

        float previewRatio = previewWidth / (float) previewLayout.getHeight();
        // Both ratios are width over height for portrait display, built from the landscape-ordered
        // camera size.
        float cameraRatio = (float) previewSize.getHeight() / (float) previewSize.getWidth();
        // Example: preview 1080x2000 gives 0.54, and camera 1280x720 gives 0.5625. The view then
        // becomes 1125 wide and full height, with leftMargin (1080-1125)/2 cast to -22, so it
        // overflows both sides equally.
        if (previewRatio <= cameraRatio) {
          previewLayout = preview;
          if (preview == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preview");
          }

          float scaledWidth = (float) previewLayout.getHeight() * cameraRatio;
          previewLayout = preview;
          if (preview == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preview");
          }

          int height = previewLayout.getHeight();
          FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) scaledWidth, height);
          previewLayout = preview;
          if (preview == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preview");
          }

          layoutParams.leftMargin = (int) (((float) previewLayout.getWidth() - scaledWidth) / (float) 2);
          TextureView textureView = cameraView;
          if (cameraView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraView");
          }

          textureView.setLayoutParams(layoutParams);
        } else {
          // Otherwise the view keeps the full preview width, and half of the height difference
          // becomes its top margin.
          previewLayout = preview;
          if (preview == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preview");
          }

          int width = previewLayout.getWidth();
          previewLayout = preview;
          if (preview == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preview");
          }

          float scaledHeight = (float) previewLayout.getWidth() * cameraRatio;
          FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, (int) scaledHeight);
          previewLayout = preview;
          if (preview == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preview");
          }

          layoutParams.topMargin = (int) (((float) previewLayout.getHeight() - scaledHeight) / (float) 2);
          TextureView textureView = cameraView;
          if (cameraView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraView");
          }

          textureView.setLayoutParams(layoutParams);
        }

        FaceFragment fragment = FaceFragment.this;
        // Installing the frame listener is tried up to maxRetries times (3). An error is posted
        // only when the last attempt fails: attempts 1 and 2 fail silently, and attempt 3 posts
        // and returns.
        int maxRetries = fragment.getViewModel().maxRetries;
        int attempt = 1;
        if (1 <= maxRetries) {
          while (true) {
            try {
              // Without an analyser there is nothing to feed, so no listener is installed and no
              // retry happens.
              if (fragment.daonFace == null) {
                return;
              }
              CameraView callbackView = fragment.cameraView;
              if (callbackView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cameraView");
              }

              callbackView.setPreviewFrameCallback(new PreviewFrameListener(fragment));
              return;
            } catch (Exception e) {
              if (attempt == fragment.getViewModel().maxRetries) {
                FaceViewModel errorModel = fragment.getViewModel();
                String localizedMessage = e.getLocalizedMessage();
                if (localizedMessage == null) {
                  localizedMessage = e.toString();
                }
                Intrinsics.checkExpressionValueIsNotNull(localizedMessage, "e.localizedMessage");
                errorModel.postError(localizedMessage);
              }

              if (attempt == maxRetries) {
                return;
              }
            }

            ++attempt;
          }
        }
      }
    });

    TextureView animatedView = cameraView;
    if (cameraView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("cameraView");
    }
    // Animates the alpha set to 0 in onCreateView up to 1, over 250 ms after a 200 ms delay. On
    // later resumes it is already 1.
    animatedView.animate().setDuration(250L).setStartDelay(200L).alpha(1.0F);
  }

  /**
   * Resolves FaceViewModel on first use from the store supplied by ViewModelStoreSupplier over
   * this fragment. The view model therefore lives in the fragment's own store.
   */
  public final FaceViewModel getViewModel() {
    return (FaceViewModel) viewModelLazy.getValue();
  }

  public FaceFragment(RequestInfo info, Function1<? super String, Unit> onCaptured, Function0<Unit> onClose, Function2<? super FaceResult, ? super String, Unit> onResult) {
    super();
    Intrinsics.checkParameterIsNotNull(info, "info");
    this.requestInfo = info;
    this.onCaptured = onCaptured;
    this.onClose = onClose;
    this.onResult = onResult;
    FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
    // No factory producer is passed, so the fragment's default view model factory creates
    // FaceViewModel.
    this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FaceViewModel.class), new ViewModelStoreSupplier(fragmentSupplier), null);
    this.previewSize = new Size(640, 480);
    this.scanFragmentName = "daon_scan_face_fragment";
  }

  /** The fragment manager's constructor when it recreates the screen; the request is gone, so it closes. */
  public FaceFragment() {
    this.requestInfo = null;
    this.viewModelLazy = null;
    this.scanFragmentName = "daon_scan_face_fragment";
  }
}

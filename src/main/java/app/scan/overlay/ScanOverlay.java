/*
 * Drives the scanning screen's overlay. It finds the region, detection, message, button and menu
 * views inside the scan view, wires their clicks, and repositions or restyles them as orientation,
 * options and scan state change. initViews must run first, on a thread with a looper, because it
 * fills the view fields and creates the handler that later cross-thread updates post to.
 * applyConfig and applySettings then supply the config and settings that updateLayout,
 * resetOverlay, setScanProgress and most other methods read.
 */
package app.scan.overlay;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualevik.dmds.views.DMDSScanView;
import com.qualevik.dmds.views.ScanDetectionView;
import com.qualevik.dmds.views.ScanRegionView;
import com.microblink.geometry.Rectangle;
import com.microblink.hardware.SuccessCallback;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.licence.exception.InvalidLicenceKeyException;
import com.microblink.view.BaseCameraView;
import com.microblink.view.recognition.RecognizerRunnerView;

import app.scan.core.R;
import scan.model.FloatRect;
import scan.model.Quadrangle;
import scan.model.ScanConfig;
import scan.model.ScanOptions;
import scan.model.ScanState;
import app.scan.result.DmdsError;
import app.scan.result.ScanUtils;
import app.util.ConfigUtils;

public class ScanOverlay {

  public final String TAG = ScanOverlay.class.getSimpleName();

  /**
   * Set by applyConfig. Many methods dereference it without a null check, so applyConfig must have
   * run before them.
   */
  public ScanOptions config;
  /**
   * Set by applySettings. updateLayout and resetOverlay read detectEdges from it.
   */
  public ScanConfig settings;
  public DMDSScanView scanView;

  public RecognizerRunnerView runnerView;

  public ScanRegionView scanRegionView;
  public ScanDetectionView detectionView;

  // Messages
  public TextView messageText;
  public TextView cancelButton;
  public TextView cancelTopButton;
  public TextView scanButton;
  public TextView scanTopButton;
  public TextView flashlightButton;
  public TextView flashlightTopButton;

  // Background
  public RelativeLayout bottomMenuBar;
  public FrameLayout scanningLayout;
  public RelativeLayout topMenuBar;
  public TextView resultBackCover;

  public Handler handler;

  /**
   * Set from showMessage's retry flag and cleared when a detected quad is shown.
   */
  public boolean retryVisible = false;
  /**
   * Torch state as the flash button last requested it; it is flipped back when the torch call
   * reports failure.
   */
  public boolean torchOn = false;
  /**
   * When non-empty, this text is appended after a blank line to every shown message. resetOverlay
   * sets it to null, which TextUtils.isEmpty treats as empty.
   */
  public String extraMessage = "";
  // Screen height
  public int viewHeight = 0;
  // Screen width
  public int viewWidth = 0;
  public float scale = 0;
  // Menu bar height
  public int menuHeight = 0;

  public Orientation orientation = Orientation.ORIENTATION_UNKNOWN;
  public Orientation lastOrientation = Orientation.ORIENTATION_UNKNOWN;
  /**
   * Starts as landscape, so updateLayout does nothing until applyConfig reads a portrait
   * configuration from the activity.
   */
  public int screenOrientation = Configuration.ORIENTATION_LANDSCAPE;

  public ScanOverlay(View view, RecognizerRunnerView runnerView) {
    this.scanView = (DMDSScanView) view;
    this.runnerView = runnerView;
  }

  public View initViews() {
    scanRegionView = scanView.findViewById(R.id.scanningRegionView);
    detectionView = scanView.findViewById(R.id.scanDetectView);

    // Any touch on the detection view asks the camera to focus, and the listener consumes the
    // event.
    detectionView.setOnTouchListener(
        new View.OnTouchListener()
    {
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
      if (runnerView != null) {
        runnerView.focusCamera();
      }
    return true;
    }
    }
    );

    messageText = scanView.findViewById(R.id.notification_msg);

    cancelButton = scanView.findViewById(R.id.btn_cancel);
    cancelTopButton = scanView.findViewById(R.id.btn_cancel_top);

    scanButton = scanView.findViewById(R.id.btn_scan);
    scanTopButton = scanView.findViewById(R.id.btn_scan_top);

    // Shared by the bottom and top cancel buttons. It finishes the hosting activity when one can
    // be found from the context.
    View.OnClickListener cancelClick = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      Activity scanActivity = ScanUtils.findActivity(scanView.getContext());
      if (scanActivity != null)
        scanActivity.finish();
    }
  };

  // Hides the tapped button, then restarts recognition only when the recognizer view and settings
  // exist and the camera is neither just created nor destroyed. In any other state, the tap only
  // hides the button.
  View.OnClickListener scanClick = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // Hide Scan Button
      v.setVisibility(View.GONE);

      // Enable the scanning
      if (scanView.recognizerView != null && scanView.settings != null
          && (scanView.recognizerView.getCameraViewState() != BaseCameraView.CameraViewState.DESTROYED && scanView.recognizerView.getCameraViewState() != BaseCameraView.CameraViewState.CREATED)) {
        // State is reset and a fresh recognizer configuration is built from the document type
        // before the recognizers are reconfigured and scanning resumes.
        scanView.resetState();
        scanView.recognizerConfig = ConfigUtils.createProcessor(ConfigUtils.getDocumentType(scanView.settings));
        try {
          scanView.recognizerView.reconfigureRecognizers(scanView.recognizerConfig.createBundle(scanView.settings));
          scanView.recognizerView.resumeScanning(true);
        } catch (InvalidLicenceKeyException | UnsatisfiedLinkError e) {
          e.getMessage();
          // A licence or native-library failure is reported as a license error and returns before
          // startTimeout, so no timeout is started for a failed start.
          scanView.notifyError(DmdsError.create(scanView.getContext(), DmdsError.ErrorCode.DMDSErrorCodeLicenseNotValid), null);
          return;
        }
        scanView.startTimeout();
      }
    }
  };

  cancelButton.setOnClickListener(cancelClick);
  cancelTopButton.setOnClickListener(cancelClick);

  scanButton.setOnClickListener(scanClick);
  scanTopButton.setOnClickListener(scanClick);

  flashlightButton = scanView.findViewById(R.id.btn_flashlight);
  flashlightTopButton = scanView.findViewById(R.id.btn_flashlight_top);

  // The torch callback may arrive off the main thread, so the icon update is posted to the
  // handler. The handler already exists by the time any click can happen.
  View.OnClickListener flashClick = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // The flag flips before the torch call returns and is flipped back if success is false.
      torchOn = !torchOn;
      runnerView.setTorchState(torchOn, new SuccessCallback() {

        @Override
        public void onOperationDone(boolean success) {
          if (!success) {
            torchOn = !torchOn;
          }
          handler.post(new FlashlightIconUpdater(ScanOverlay.this));
        }
      });
    }
  };

  flashlightButton.setOnClickListener(flashClick);
  flashlightTopButton.setOnClickListener(flashClick);

  // Background
  bottomMenuBar = scanView.findViewById(R.id.bottom_menu_bar);
  scanningLayout = scanView.findViewById(R.id.scanningLayout);
  topMenuBar = scanView.findViewById(R.id.top_menu_bar);
  resultBackCover = scanView.findViewById(R.id.result_back_cover);
  topMenuBar.setVisibility(View.INVISIBLE);

  // Style the border
    scanRegionView.setBoundaryType(ScanBoundary.Type.CORNERS);
    detectionView.setBoundaryType(ScanBoundary.Type.RECTANGLE);

    messageText.setVisibility(View.VISIBLE);
    flashlightButton.setVisibility(View.GONE);
    cancelButton.setVisibility(View.GONE);

    flashlightTopButton.setVisibility(View.GONE);
    cancelTopButton.setVisibility(View.GONE);

    // The no-argument Handler binds to the calling thread's looper, so later posted updates run on
    // this thread.
    handler = new Handler();

    // Only marks the region view as in progress; no layout is computed until updateLayout runs.
    showScanInProgress();
    return scanView;
  }

  /**
   * Delegates to the region view, so initViews must have run first.
   */
  public Quadrangle getScanningRegion() {
    return scanRegionView.getScanningRegion();
  }

  /**
   * Lays out the overlay for the runner view's current orientation, but only when the activity is
   * in portrait. The short and long screen sides become viewWidth and viewHeight whatever the
   * argument order. The relative scan region is turned into a message position, button rotations
   * and pixel bounds for the region view, and then the same relative region is handed to the
   * runner view.
   */
  public void updateLayout(int screenWidth, int screenHeight, boolean force) {
    if (screenOrientation != Configuration.ORIENTATION_PORTRAIT) {
      return;
    }

    orientation = runnerView.getCurrentOrientation();

    int rotation = 0;
    this.viewWidth = Math.min(screenWidth, screenHeight);
    this.viewHeight = Math.max(screenWidth, screenHeight);
    FloatRect scanRegion;

    int ordinal = orientation.ordinal();
    // Orientations at ordinal 1 and 3 use config.cropRegion; all others use config.scanRegion.
    if (ordinal != 1 && ordinal != 3) {
      scanRegion = config.scanRegion;
    } else {
      scanRegion = config.cropRegion;
    }

    Rectangle cameraRectangle = new Rectangle(scanRegion.left, scanRegion.top, scanRegion.width, scanRegion.height);
    // The detection view is hidden on every relayout and shown again when a detected quad is
    // posted.
    detectionView.setVisibility(View.INVISIBLE);

    lastOrientation = orientation;
    topMenuBar.setVisibility(View.INVISIBLE);
    bottomMenuBar.setVisibility(View.VISIBLE);

    float newWidth = (float)viewWidth;
    float newHeight = (float)viewHeight;

    if (orientation == Orientation.ORIENTATION_PORTRAIT) {
      messageText.setX(0);
      // The message sits a quarter of the way into the space below the region: top 0.2 and height
      // 0.5 give y = 0.7 + 0.3 × 0.25 = 0.775 of the view height.
      messageText.setY(newHeight * (scanRegion.top + scanRegion.height + ((1.0f - scanRegion.top - scanRegion.height) * 0.25f)));
      messageText.setPadding(10, 0, 10, 0);
    }else if (orientation == Orientation.ORIENTATION_PORTRAIT_UPSIDE) {
      rotation = 180;

      messageText.setX(0);
      // The message sits at three quarters of the distance from the top edge to the region: top
      // 0.2 gives y = 0.15 of the view height.
      messageText.setY(newHeight * (scanRegion.top - (scanRegion.top * 0.25f)));
      messageText.setPadding(10, 0, 10, 0);

      topMenuBar.setVisibility(View.VISIBLE);
      bottomMenuBar.setVisibility(View.INVISIBLE);
    }else if (orientation == Orientation.ORIENTATION_LANDSCAPE_RIGHT) {
      rotation = 90;

      // The message is centred at two thirds of the left margin and at the region's vertical
      // middle. getWidth and getHeight return zero until the text view has been laid out once.
      float halfWidth = (messageText.getWidth() * 0.5f);
      float halfHeight = (messageText.getHeight() * 0.5f);

      messageText.setX((newWidth * (scanRegion.left * 2.0f / 3.0f))  - halfWidth);
      messageText.setY((newHeight * (scanRegion.top + scanRegion.height * 0.5f)) - halfHeight);
    }else if (orientation == Orientation.ORIENTATION_LANDSCAPE_LEFT) {
      rotation = 270;

      float halfWidth = (messageText.getWidth() * 0.5f);
      float halfHeight = (messageText.getHeight() * 0.5f);

      // The message is centred a third of the way into the right margin: left 0.1 and width 0.7
      // give x = 0.8 + 0.2/3 ≈ 0.867 of the width.
      messageText.setX((newWidth * ((1.0f - scanRegion.left - scanRegion.width) / 3.0f + scanRegion.left + scanRegion.width))  - halfWidth);
      messageText.setY((newHeight * (scanRegion.top + scanRegion.height * 0.5f)) - halfHeight);

      topMenuBar.setVisibility(View.VISIBLE);
      bottomMenuBar.setVisibility(View.INVISIBLE);
    }

    messageText.setRotation(rotation);

    // Apply rotation to the buttons
    flashlightButton.setRotation(rotation);
    cancelButton.setRotation(rotation);

    flashlightTopButton.setRotation(rotation);

    // Scan buttons are rotated only when edge detection is off, which is when applySettings and
    // resetOverlay make them visible.
    if (settings.detectEdges == false) {
      scanButton.setRotation(rotation);
      scanTopButton.setRotation(rotation);
    }

    cancelTopButton.setRotation(rotation);

    // Map the relative scan region to pixel bounds for the current orientation
    int orientationValue = orientation.intValue();
    scanRegionView.orientation = orientationValue;
    scanRegionView.viewHeight = viewHeight;
    scanRegionView.viewWidth = viewWidth;
    scanRegionView.scanRegion = scanRegion;
    // Value 1 swaps the axes. With left 0.1, width 0.8, top 0.2 and height 0.5 on a 1080 by 1920
    // view, regionTop is 192, regionBottom 1728, regionRight 864 and regionLeft 324.
    if (orientationValue == 1) {
      scanRegionView.regionTop = (int)(scanRegion.left * newHeight);
      scanRegionView.regionBottom = scanRegionView.regionTop + (int)(scanRegion.width * newHeight);
      scanRegionView.regionRight = (int)((1.0f - scanRegion.top) * newWidth);
      scanRegionView.regionLeft = scanRegionView.regionRight - (int)(scanRegion.height * newWidth);
    } else if (orientationValue == 3) {
      scanRegionView.regionLeft = (int)(newWidth * scanRegion.top);
      scanRegionView.regionRight = (int)((scanRegion.top + scanRegion.height) * newWidth);
      scanRegionView.regionTop = (int)((1.0f - scanRegion.left - scanRegion.width) * newHeight);
      scanRegionView.regionBottom = (int)((1.0f - scanRegion.left) * newHeight);
    } else {
      // Other values scale the region directly: left 0.1 and width 0.8 on a width of 1080 give 108
      // and 972.
      scanRegionView.regionLeft = (int)(scanRegion.left * newWidth);
      scanRegionView.regionTop = (int)(scanRegion.top * newHeight);
      scanRegionView.regionRight = (int)(newWidth * scanRegion.width + scanRegion.left * newWidth);
      scanRegionView.regionBottom = (int)(newHeight * scanRegion.height + scanRegion.top * newHeight);
    }

    scanRegionView.invalidate();
    scanRegionView.requestLayout();

    messageText.invalidate();
    messageText.requestLayout();
    topMenuBar.invalidate();
    bottomMenuBar.invalidate();
    topMenuBar.requestLayout();
    bottomMenuBar.requestLayout();
    scanningLayout.invalidate();
    scanningLayout.requestLayout();

    // The runner view receives the relative region, not the pixel bounds, and force is passed
    // through unchanged.
    runnerView.setScanningRegion(cameraRectangle, force);
  }

  public void showScanInProgress() {
    if (scanRegionView != null)
      scanRegionView.setScanProgress(ScanState.IN_PROGRESS);
  }

  /**
   * Returns the overlay to its in-progress look. It needs config and settings, recomputes the
   * layout for the current screen size without forcing, shows the scan buttons only when edge
   * detection is off, and clears both the message text and extraMessage.
   */
  public void resetOverlay() {
    setScanProgress(ScanState.IN_PROGRESS);

    Point screenSize = ScanUtils.getScreenSize(scanView.getContext());
    updateLayout(screenSize.x, screenSize.y, false);

    if (settings.detectEdges == false) {
      if (scanButton != null)
        scanButton.setVisibility(View.VISIBLE);

      if (scanTopButton != null)
        scanTopButton.setVisibility(View.VISIBLE);
    }else{
      if (scanButton != null)
        scanButton.setVisibility(View.GONE);

      if (scanTopButton != null)
        scanTopButton.setVisibility(View.GONE);
    }


    if (messageText != null)
      messageText.setText(null);

    extraMessage = null;
  }

  /**
   * When config.vibrate is false, the detection view is hidden and nothing is drawn. Otherwise the
   * corners are posted with withQuad fixed to false, so DetectionPointsUpdater stores them as
   * current corners and redraws.
   */
  public void showDetectedQuad(Quadrangle detected) {
    if (retryVisible) {
      retryVisible = false;
    }

    if (config.vibrate == false) {
      setDetectionVisible(View.GONE);
      return;
    }

    final boolean withQuad = false;

    final Point topLeft = detected.upperLeft;
    final Point topRight = detected.upperRight;
    final Point bottomLeft = detected.lowerLeft;
    final Point bottomRight = detected.lowerRight;

    handler.post(
        new DetectionPointsUpdater(this, withQuad, topLeft, topRight, bottomLeft, bottomRight));
  }

  public void setFlashlightVisible(final int visibility) {
    // The requested visibility is applied only when config.showHint is set; otherwise both buttons
    // are hidden.
    if (config.showHint) {
      flashlightTopButton.setVisibility(visibility);
      flashlightButton.setVisibility(visibility);
    } else {
      flashlightButton.setVisibility(View.GONE);
      flashlightTopButton.setVisibility(View.GONE);
    }
  }

  public void setMenuScale(final float scale){

    // Before initViews has found the bars, the method returns and leaves scale and menuHeight
    // unchanged.
    if (bottomMenuBar == null || topMenuBar == null) {
      return;
    }

    this.scale = scale;
    // Height is a fraction of the screen height: scale 0.1 on a 1920-pixel screen gives 192 pixels
    // for both menu bars.
    menuHeight = (int)(ScanUtils.getScreenSize(
        scanView.getContext()).y * this.scale);

    bottomMenuBar.getLayoutParams().height = menuHeight;
    topMenuBar.getLayoutParams().height = menuHeight;

    topMenuBar.invalidate();
    bottomMenuBar.invalidate();
    topMenuBar.requestLayout();
    bottomMenuBar.requestLayout();
  }

  public void setScanLayout(FloatRect scanQuad) {

  }

  /**
   * Records the retry flag and, when it is set, turns both scan buttons into visible retry
   * buttons. The button change and the text update run directly on the main thread; on other
   * threads they are posted to the handler, so initViews must have run first.
   */
  public void showMessage(String message, boolean retry) {
    retryVisible = retry;

    if (retry) {
      Runnable showRetry = new Runnable() {
        @Override
        public void run() {
          scanButton.setText(R.string.action_retry);

          scanButton.setVisibility(View.VISIBLE);

          scanTopButton.setText(R.string.action_retry);
          scanTopButton.setVisibility(View.VISIBLE);
        }
      };
      if (ScanUtils.isMainThread()) {
        showRetry.run();
      } else {
        handler.post(showRetry);
      }
    }

    if (!TextUtils.isEmpty(extraMessage)) {
      // extraMessage follows after a blank line, so the two texts appear as separate paragraphs.
      message = message + "\n\n" + extraMessage;
    }

    if (ScanUtils.isMainThread()) {
      messageText.setText(message);
    } else {
      final String text = message;
      handler.post(new Runnable() {
        @Override
        public void run() {
          messageText.setText(text);
        }
      });
    }
  }

  public void showMessageIfNotEmpty(String message) {
    // A null config lets the message through; only a config with enabled set to false blocks it.
    if (config != null) {
      if (config.enabled == false) {
        return;
      }
    }

    // An empty or null message leaves the current text in place rather than clearing it.
    if (TextUtils.isEmpty(message)) {
      return;
    }

    if (!TextUtils.isEmpty(extraMessage)) {
      message = message + "\n\n" + extraMessage;
    }

    if (ScanUtils.isMainThread()) {
      messageText.setText(message);
    } else {
      final String text = message;
      handler.post(new Runnable() {
        @Override
        public void run() {
          messageText.setText(text);
        }
      });
    }
  }

  /**
   * Applies at once on the main thread; otherwise it posts, so the change may land after the
   * caller returns.
   */
  public void setDetectionVisible(final int visibility) {

    if (ScanUtils.isMainThread()) {
      detectionView.setVisibility(visibility);
    } else {
      handler.post(
          new Runnable() {

            @Override
            public void run() {
              detectionView.setVisibility(visibility);
            }
          });
    }
  }

  /**
   * Stores the settings and shows both scan buttons only when edge detection is off. The buttons
   * must already have been found by initViews.
   */
  public void applySettings(final ScanConfig config) {
    settings = config;
    if (settings.detectEdges == false) {
      scanButton.setVisibility(View.VISIBLE);
      scanTopButton.setVisibility(View.VISIBLE);
    }else {
      scanButton.setVisibility(View.GONE);
      scanTopButton.setVisibility(View.GONE);
    }
  }

  public void applyConfig(final ScanOptions config) {
    // Pushes the options' colours, sizes and flags into the region view, message text, buttons and
    // menu bars, so initViews must have run first.
    this.config = config;
    scanRegionView.setBorderThickness(config.retryCount);
    scanRegionView.setCornerLength(config.padding);
    scanRegionView.setBoundaryColor(config.frameColor);
    scanRegionView.setScanningBorderColor(config.backgroundColor);
    detectionView.setScanningDetectionColor(config.maxResults);
    messageText.setTextColor(config.cameraId);
    messageText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, config.labelSize);

    cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, config.titleSize);
    cancelTopButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, config.titleSize);

    // With playSound false, the border thickness and corner length applied above are overwritten
    // with zero.
    if (config.playSound == false) {
      scanRegionView.setBorderThickness(0);
      scanRegionView.setCornerLength(0);
    }

    if (config.showHint) {
      setFlashlightVisible(View.VISIBLE);
    } else {
      setFlashlightVisible(View.GONE);
    }

    if (config.showOverlay) {
      cancelButton.setVisibility(View.VISIBLE);
      cancelButton.setTextColor(config.orientation);
      cancelTopButton.setVisibility(View.VISIBLE);
      cancelTopButton.setTextColor(config.orientation);
    }else {
      cancelButton.setVisibility(View.GONE);
      cancelTopButton.setVisibility(View.GONE);
    }

    bottomMenuBar.setBackgroundColor(config.textColor);
    topMenuBar.setBackgroundColor(config.textColor);


    // If no activity is found, the null dereference is caught, screenOrientation keeps its
    // previous value and the views stay as they were. In any non-portrait configuration, the
    // overlay views are hidden and updateLayout returns early.
    try {
      Activity sa = ScanUtils.findActivity(scanView.getContext());
      this.screenOrientation = sa.getResources().getConfiguration().orientation;

      if (this.screenOrientation != Configuration.ORIENTATION_PORTRAIT) {
        scanRegionView.setVisibility(View.INVISIBLE);
        bottomMenuBar.setVisibility(View.INVISIBLE);
        topMenuBar.setVisibility(View.INVISIBLE);
        detectionView.setVisibility(View.INVISIBLE);
        messageText.setVisibility(View.INVISIBLE);
      }
    }catch (NullPointerException ne) {
      ne.printStackTrace();
    }
  }

  public void lockOrientation() {
    // Vibrates and beeps only when config.autoFocus is set; config must be non-null.
    if (config.autoFocus)
      ScanUtils.vibrateAndBeep(scanView.getContext());
  }

  /**
   * With config.enabled false, a DONE state is shown as IN_PROGRESS, so the result cover stays
   * hidden. The cover and region view are updated together, either directly on the main thread or
   * in one posted runnable.
   */
  public void setScanProgress(final ScanState scanProgressState) {

    ScanState currentValue = scanProgressState;

    if (config.enabled == false && currentValue == ScanState.DONE) {
      currentValue = ScanState.IN_PROGRESS;
    }

    if (ScanUtils.isMainThread()) {
      applyCoverVisibility(currentValue);
      scanRegionView.setScanProgress(currentValue);
    } else {
      final ScanState finalState = currentValue;
      handler.post(new Runnable() {
        @Override
        public void run() {
          applyCoverVisibility(finalState);
          scanRegionView.setScanProgress(finalState);
        }
      });
    }
  }

  private void applyCoverVisibility(ScanState currentValue) {
    // The cover is visible only for DONE; every other state hides it.
    if (currentValue == ScanState.DONE) {
      // The cover is changed on the main thread together with the region view update.
      resultBackCover.setVisibility(View.VISIBLE);
    } else {
      resultBackCover.setVisibility(View.GONE);
    }
  }
}

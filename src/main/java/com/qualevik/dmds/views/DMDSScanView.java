/*
 * Runs a camera scanning screen on top of a Microblink RecognizerRunnerView: it checks the
 * configuration and licence, builds recognizer bundles from a ScanConfig, maps detected document
 * quads onto an overlay, and decides when a captured frame is good enough to keep. start() must
 * run first, because it creates the handlers, the camera view, the listener adapters and the
 * overlay that the other methods use. Frame results reach onRecognitionResult. That method resumes
 * scanning, switches to a primary recognizer, merges frames, starts barcode reading on a crop of
 * the front image, or goes to preview. finishScan then pads and crops the image, sets the capture
 * type and delivers the result. Two handler timers fall back to edge detection and finally finish
 * with an error. State is shared through public fields and the static currentResult, which
 * resetState clears at each start.
 */
package com.qualevik.dmds.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.SensorManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.qualevik.dmds.activities.DMDSPreviewActivity;
import com.qualevik.sdk.face.BitmapTools;
import com.microblink.MicroblinkSDK;
import com.microblink.directApi.RecognizerRunner;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.geometry.Quadrilateral;
import com.microblink.geometry.Rectangle;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.licence.exception.InvalidLicenceKeyException;
import com.microblink.metadata.MetadataCallbacks;
import com.microblink.metadata.detection.quad.DisplayableQuadDetection;
import com.microblink.view.BaseCameraView;
import com.microblink.view.CameraAspectMode;
import com.microblink.view.recognition.DetectionStatus;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.surface.CameraSurface;

import app.util.ConfigUtils;
import app.dmds.scan.R;
import app.scan.listener.CameraPermissionListener;
import app.scan.listener.DetectionFailedListener;
import app.scan.listener.DetectionRunnable;
import app.scan.listener.FaceCallbackAdapter;
import app.scan.listener.FirstSideListener;
import app.scan.listener.GlareListener;
import app.scan.listener.OrientationListener;
import app.scan.listener.QuadDetectionListener;
import app.scan.listener.ScanResultAdapter;
import app.scan.listener.SizeChangeListener;
import scan.model.BarcodeFormat;
import scan.model.BoundsHolder;
import scan.model.CaptureMode;
import app.dmds.scan.model.CropPadding;
import scan.model.DocumentCaptureType;
import scan.model.DocumentType;
import scan.model.FloatPoint;
import scan.model.PreviewType;
import scan.model.Quadrangle;
import scan.model.ScanConfig;
import scan.model.ScanResult;
import scan.model.ScanState;
import app.scan.overlay.OrientationTracker;
import app.scan.overlay.QuadScanOverlay;
import app.scan.overlay.ScanFeedback;
import app.scan.overlay.ScanListener;
import app.scan.overlay.ScanOverlay;
import app.scan.pipeline.FrameResult;
import app.scan.pipeline.ScanProcessor;
import app.scan.recognizers.BarcodeStep;
import dmds.scan.BarcodeScanListener;
import dmds.scan.RecognizerErrorListener;
import dmds.scan.ScanDoneHandler;
import app.scan.listener.RecognitionCallback;
import dmds.scan.ScanSession;
import app.scan.result.DmdsError;
import app.scan.result.DmdsError.ErrorCode;
import app.scan.result.InstanceHolder;
import app.scan.result.RecognizerUtils;
import app.scan.result.ScanResults;
import app.scan.result.ScanUtils;
import app.scan.face.FaceAnalyzer;
import app.scan.face.FaceDetector;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * The DMDSScanView is the UI wrapping around Microblink BlinkID UX
 */
public class DMDSScanView extends RelativeLayout implements OrientationTracker.Callback {

    /**
     * Simple class name, for use as a log tag.
     */
    public static final String TAG = DMDSScanView.class.getSimpleName();

    /**
     * Unique preferences key. Allow overriding by consumer.
     */
    public static String preferencesKey = "com.qualevik.dmds.PREFERENCES_KEY";

    /**
     * Unique key used to store the camera permission. Allow overriding by consumer.
     */
    public static String cameraPermissionKey = "com.qualevik.dmds.CAMERA_PERMISSION_KEY";

    /**
     * Currently build scan results
     */
    public static FrameResult currentResult;

    /**
     * Listens for device orientation changes
     */
    public OrientationTracker orientationListener;


    /**
     * Runs timeoutRunnable. It is created in start(), so startTimeout and cancelTimeout work only
     * after start() has run.
     */
    public Handler overlayHandler = null;
    /**
     * Runs finishRunnable. It is created in start() next to overlayHandler, and the edge detection
     * fallback in timeoutRunnable re-posts the finish timer on it.
     */
    public Handler finishHandler = null;

    /**
     * Bound to the thread that called start(). finishScan posts result delivery here when it is
     * not running on the main thread.
     */
    public Handler uiHandler;
    /**
     * Session flags. resetState sets scanStarted, timeoutPending, resultsDelivered, finished,
     * regionAcceptable, fallbackActive and resultHandled back to false, but leaves
     * captureRequested and inProgress as they are.
     */
    public boolean scanStarted = false;
    public boolean timeoutPending = false;
    /**
     * Gate for runSecondaryRecognition, which works only while this is true and clears it straight
     * away. onRecognitionResult sets it to true again before it starts barcode reading.
     */
    public boolean captureRequested = true;
    public boolean resultsDelivered = false;
    /**
     * Passed as the second argument to setScanningRegion in start(), and only when a custom scan
     * already has a scanningRegion.
     */
    public boolean inProgress = false;
    /**
     * Set by finishWithError. From then on onRecognitionResult returns right after pausing, so no
     * later frame is handled after a forced finish.
     */
    public boolean finished = false;
    /**
     * Recognizer-view region, applied in start() only in CUSTOM mode and only when set before
     * start() runs. It is not the same as the pixel Rect built in setDetectionRegion.
     */
    public Rectangle scanningRegion = null;
    /**
     * Result of isRegionLargeEnough for lastQuad, recomputed on every detection callback.
     * onRecognitionResult needs it to be true unless the document type is captured automatically.
     */
    public boolean regionAcceptable = false;
    /**
     * Set when timeoutRunnable has switched the recognizer to edge detection. finishScan reads it
     * to report the fallback capture type.
     */
    public boolean fallbackActive;

    /**
     * Chooses between the built-in overlay and preview flow (DEFAULT) and callbacks to
     * customListener (CUSTOM). start() sets it to CUSTOM.
     */
    public CaptureMode scanMode = CaptureMode.DEFAULT;
    /**
     * Latest detection mapped into overlay pixel coordinates by setDetectionRegion. It is checked
     * for size and against the overlay scanning region.
     */
    public Quadrangle lastQuad;

    /**
     * resetState sets this to Unknown. finishScan fills it from edgeDetectionEnabled and
     * fallbackActive only while it is still Unknown.
     */
    public DocumentCaptureType captureType;
    /**
     * True when the initial document types ask for edge detection only. resetState computes it
     * once per session.
     */
    public boolean edgeDetectionEnabled;
    /**
     * Error that finishWithError reports. resetState sets it to DocumentNotFound.
     */
    public ErrorCode errorCode;
    /**
     * Tells the first accepted frame, which is stored as currentResult, apart from later frames,
     * which are merged into it.
     */
    public boolean resultHandled;
    /**
     * Latest detection in display coordinates, or null when the SDK passed no detection. It is
     * copied into the result's documentCoordinates and is the base quad for the padding crop in
     * finishScan.
     */
    public Quadrangle detectionRegion = null;

    public RecognizerRunnerView recognizerView;
    /**
     * Processor whose bundle is applied to recognizerView. Its buildResult() supplies the frame
     * results in onRecognitionResult. It is replaced on the edge detection fallback and when
     * switching to the primary document type.
     */
    public ScanProcessor recognizerConfig;
    /**
     * Created on first use by getFaceExtractor and kept for the life of the view.
     */
    public FaceAnalyzer faceExtractor;

    // maintain references to supplied settings. They may be mutated as we go
    public ScanConfig settings = new ScanConfig();
    /**
     * The config passed to start(). start() assigns the same object to settings, so changes made
     * in place to settings, such as the useFrontCamera write in onRecognitionResult, also show
     * here. Objects that replace settings, as in the fallback, are dropped by resetState.
     */
    public ScanConfig initialSettings;

    /**
     * Gets failures and recognized results in DEFAULT mode only.
     */
    public ScanFeedback resultListener = null;
    /**
     * Gets errors, messages, bounds and results in CUSTOM mode. start() rejects null.
     */
    public ScanListener customListener = null;
    /**
     * Created at the end of a successful start(): a QuadScanOverlay in CUSTOM mode, a ScanOverlay
     * in DEFAULT mode. It stays null if building the bundle failed.
     */
    public ScanOverlay overlayView = null;
    public Orientation orientation;

    /**
     * Creates a new DMDSScanView with same parameters as a RelativeLayout.
     *
     * @param context The context to use
     * @param attrs   Attributes for view creation
     */
    public DMDSScanView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // register for system orientation change events
        orientationListener = new OrientationTracker(context, SensorManager.SENSOR_DELAY_NORMAL, this);
        // Enabled in the constructor, so this view gets OrientationTracker callbacks even before
        // start() is called.
        orientationListener.enable();
    }

    /**
     * Posted by startTimeout to fire after settings.frameRate seconds. If the document type's
     * ordinal is not 91, invertImage is set, the document types fail
     * ScanUtils.isValidDocumentTypes and the camera view exists, it moves the recognizer to edge
     * detection and re-arms the finish timer. Otherwise it finishes with errorCode.
     */
    public Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {

            // if we have started to scan, but still didn't get a result, then fall back to
            // edge detection
            if (ConfigUtils.getDocumentType(settings).ordinal() != 91) {
                ScanConfig current = settings;
                // All three conditions must hold for the fallback. Without recognizerView there is
                // nothing to reconfigure, so the scan finishes with an error instead.
                if (current.invertImage && !ScanUtils.isValidDocumentTypes(current.documentTypes)
                        && recognizerView != null) {

                    if (customListener != null) {
                        // Lets a custom listener know that scanning restarts under the new
                        // recognizer.
                        customListener.onScanStarted();
                    }

                    // Builds a new ScanConfig from settings for the fallback, so the object shared
                    // with initialSettings keeps its document types.
                    ScanConfig options = new ScanConfig(settings);
                    // Ordinal 63 selects the custom edge detection type, and every other type gets
                    // plain EdgeDetection.
                    if (ConfigUtils.getDocumentType(settings).ordinal() != 63) {
                        options.setDocumentTypes(Arrays.asList(DocumentType.EdgeDetection));
                    } else {
                        options.setDocumentTypes(Arrays.asList(DocumentType.EdgeDetection_Custom));
                    }
                    // From here the session runs on the replacement config until resetState
                    // restores initialSettings.
                    settings = options;

                    // try recognizing again, but this time enable edge detection
                    recognizerConfig = ConfigUtils.createProcessor(ConfigUtils.getDocumentType(settings));
                    try {
                        // Reconfigures the running camera view in place, with no restart, so
                        // scanning goes on with the edge detection bundle.
                        recognizerView.reconfigureRecognizers(recognizerConfig.createBundle(settings));
                    }
                    catch (InvalidLicenceKeyException e) {

                        e.getMessage();

                        // just in case we can't detect edges live either
                        recognizerConfig = ConfigUtils.createProcessor(DocumentType.None);
                        // If the edge detection bundle throws the licence exception, the view is
                        // reconfigured with the None processor so the camera still has a bundle.
                        recognizerView.reconfigureRecognizers(recognizerConfig.createBundle(settings));
                    }
                    // Must be set before finishScan runs so that the capture type is reported as
                    // fallback edge detection.
                    fallbackActive = true;

                    // restart the finish timer
                    cancelFinish();
                    // Delay in milliseconds from settings.quality in seconds. For example, quality
                    // 10 gives 10000 ms before finishRunnable forces an error finish. Cancelling
                    // first keeps only one finish timer pending.
                    finishHandler.postDelayed(finishRunnable, settings.quality * 1000);
                    // Skips the error finish below, because the fallback gave the scan another
                    // chance.
                    return;
                }
            }
            // Reached when no fallback applies. This stops scanning and reports errorCode.
            finishWithError(DMDSScanView.this);
        }
    };

    /**
     * The time to force finish the scan after results are retrieved
     */
    public Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            // Fires only if the fallback recognizer also yields nothing in time, because
            // finishScan cancels this timer on success.
            finishWithError(DMDSScanView.this);
        }
    };

    /**
     * Handles detection status callback from BlinkID SDK
     */
    public static void handleDetectionStatus(DMDSScanView view, DetectionStatus detectionStatus) {
        int ordinal = detectionStatus.ordinal();
        if (ordinal == 2 || ordinal == 3 || ordinal == 4 || ordinal == 5 || ordinal == 6) {
            detectionStatus.name();
        }
    }

    /**
     * Call back for quad detection events.
     */
    public static void applyDetection(DMDSScanView view, DisplayableQuadDetection detection) {
        // convert detected document to Quadrangle
        view.setDetectionRegion(detection);
    }

    /**
     * Runs a recognition on the upper part of the captured front image, once per capture request
     *
     * @return true if the recognition was requested
     */
    public static boolean runSecondaryRecognition(DMDSScanView view, ScanSession session) {
        // Returns true whenever captureRequested was set on entry, even when a session check then
        // failed and nothing was sent to the recognizer.
        boolean requested = false;
        if (view.captureRequested) {
            // Cleared first, so repeated calls for the same capture do not start another
            // recognition.
            view.captureRequested = false;
            // Requires currentResult to hold a front image, which onRecognitionResult stores
            // before it re-arms captureRequested.
            Bitmap frontImage = currentResult.result.document.frontImage;
            // Crops a band near the top of the image: left = width/5, top = height/17, right = 95%
            // of width, bottom = height/6. Integer division applies, so a 1000x600 image gives
            // Rect(200, 35, 950, 100).
            Bitmap cropped = BitmapTools.crop(frontImage,
                    new Rect(frontImage.getWidth() / 5, frontImage.getHeight() / 17,
                            frontImage.getWidth() * 95 / 100, frontImage.getHeight() / 6));
            // A new ScanConfig built from settings with document type None, so the view's own
            // settings keep their types.
            ScanConfig options = new ScanConfig(view.settings);
            options.setDocumentTypes(Arrays.asList(DocumentType.None));
            BarcodeStep step = new BarcodeStep();
            ErrorCode initError = ErrorCode.DMDSErrorCodeUnknownInitialisationError;
            // Without an initialised session the listener gets an initialisation error, and no
            // recognition runs.
            if (!session.initialized) {
                DmdsError error = session.createError("DMDSDocumentAnalyzer not initialised", initError);
                session.listener.onRecognitionFailed(error, null);
            } else {
                // Options are checked against the context the session stored when it was
                // initialised.
                DmdsError error = RecognizerUtils.validateOptions(options, session.context.get());
                if (error != null) {
                    session.notifyError(error, null);
                } else if (!RecognizerUtils.isSupportedDevice(options)) {
                    DmdsError missing = session.createError("Missing SDK dependencies", initError);
                    session.listener.onRecognitionFailed(missing, null);
                } else if (!session.scanning) {
                    session.scanning = true;
                    session.frame = cropped;
                    session.options = new ScanConfig(options);
                    session.recognizerSetup = step;
                    // The shared RecognizerRunner works on the still bitmap in landscape-right
                    // orientation, and ScanDoneHandler gets the outcome for the session.
                    RecognizerRunner.getSingletonInstance()
                            .recognizeBitmapWithRecognizers(cropped, Orientation.ORIENTATION_LANDSCAPE_RIGHT,
                                    new ScanDoneHandler(session), session.recognizerSetup.createBundle(session.options));
                }
            }
            requested = true;
        }
        return requested;
    }

    public static void finishWithError(DMDSScanView view) {
        // forcefully finish the scan
        view.pauseScanning();
        // Set after pausing, so recognition callbacks that are still queued return early in
        // onRecognitionResult.
        view.finished = true;

        // Built from errorCode, which is DocumentNotFound unless something changed it after
        // resetState.
        DmdsError error = DmdsError.create(view.getContext(), view.errorCode);
        view.notifyError(error, null);

        ScanOverlay overlay = view.overlayView;
        if (overlay != null) {
            // Clears any extra text so that only the error message is shown.
            overlay.extraMessage = "";
            overlay.showMessage(error.message, true);
            view.overlayView.setDetectionVisible(4);
        }
    }

    /**
     * Runs processing after recognition timeout or user made a capture
     */
    public static void onRecognitionResult(DMDSScanView view) {
        // Paused first so that no further frames arrive while this frame is judged. Every path
        // that rejects the frame resumes scanning.
        view.pauseScanning();
        if (view.finished) {
            return;
        }

        // get and validate the new frame results
        FrameResult frameResults = view.recognizerConfig.buildResult();
        if (frameResults == null) {

            // failed - #1 Notify user to keep trying to scan
            String hint = view.settings.scanOptions.hint;
            // The configured hint wins over the default start string.
            if (hint != null) {
                view.setNotificationMessage(hint);
            } else {
                view.setNotificationMessage(view.getContext().getString(R.string.dmds_start));
            }


            // failed - #2 Resume scanning via Microblink BlinkID SDK
            view.resumeScanning(true);
            return;
        }

        // ignore document sizes that are too small, unless the document type is captured automatically
        if (!(view.regionAcceptable && view.isRegionLargeEnough(frameResults.result.document.secondaryBounds))
                && !ConfigUtils.isAutoCapture(frameResults.result.document.documentType)) {

            // check what went wrong
            view.isRegionLargeEnough(frameResults.result.document.secondaryBounds);
            ConfigUtils.isAutoCapture(frameResults.result.document.documentType);

            // failed - #3 Resume scanning via Microblink BlinkID SDK
            view.resumeScanning(true);
            return;
        }

        // Reached only when the frame passed: either regionAcceptable is true and secondaryBounds
        // is large enough, or the document type is captured automatically. For example, a manually
        // captured type with a quad that is too small goes back to scanning above.
        if (!view.resultHandled) {
            view.resultHandled = true;
            // The first accepted frame is stored in the static field, which later frames merge
            // into and finishScan reads.
            currentResult = frameResults;

            // get the primary document type
            DocumentType primary = ConfigUtils.getPrimaryDocumentType(view.settings);
            // When a primary type is set, this frame only switches the recognizer to that type and
            // scanning goes on. Every path inside returns before preview or barcode reading.
            if (primary != DocumentType.None) {

                // sanity check
                if (view.recognizerView != null && view.settings != null) {

                    // validate state
                    if (view.recognizerView.getCameraViewState() != BaseCameraView.CameraViewState.DESTROYED
                            && view.recognizerView.getCameraViewState() != BaseCameraView.CameraViewState.CREATED) {

                        // Writes into the settings object shared with initialSettings, so the
                        // change lasts past resetState.
                        view.settings.scanOptions.useFrontCamera = view.settings.scanOptions.reverseVideo;

                        // update 'primary' recognizer
                        view.recognizerConfig = ConfigUtils.createProcessor(primary);

                        // notify camera view to continue scanning
                        view.recognizerView.reconfigureRecognizers(view.recognizerConfig.createBundle(view.settings));
                        // Resumes with the primary bundle. Later frames take the merge branch
                        // because resultHandled is now true.
                        view.recognizerView.resumeScanning(true);
                        return;
                    }
                    // The camera view is only being created or is already destroyed, so it cannot
                    // be reconfigured and the scan reports DocumentNotFound.
                    DmdsError error = DmdsError.create(view.getContext(), ErrorCode.DMDSErrorCodeDocumentNotFound);
                    view.notifyError(error, null);
                }
                return;
            }
        }
        else {
            // merge the latest results with previous results, keeping the best bits and bytes
            currentResult = ScanUtils.mergeResults(view.settings, currentResult, frameResults);
        }

        // set the bounds of the captured image
        currentResult.result.document.documentCoordinates = view.detectionRegion;

        // check if we need additional processing (like barcode / mrz)
        if (ConfigUtils.needsRecognition(view.settings)) {

            // Re-arms runSecondaryRecognition for the new capture.
            view.captureRequested = true;
            // One shared session is created on first use and reused by later captures.
            if (ScanSession.instance == null) {
                ScanSession.instance = new ScanSession();
            }
            ScanSession session = ScanSession.instance;
            ScanConfig config = view.settings;
            Context context = view.getContext();
            RecognitionCallback feedback = new RecognitionCallback(view, session);
            // config.prompt is used as the licence key below, so an empty one is rejected with an
            // exception before the session changes.
            if (TextUtils.isEmpty(config.prompt)) {
                throw new IllegalArgumentException("Invalid licence key");
            }
            if (context == null) {
                throw new IllegalArgumentException("Invalid context object");
            }
            // Every call gets a new face detector and listener, even when the session is already
            // initialised.
            session.faceDetector = new FaceDetector(context, config.outputPath);
            session.listener = feedback;
            // Initialisation runs once. If the licence check fails, initialized stays false and
            // the next call tries again.
            if (!session.initialized) {
                session.context = new WeakReference<>(context);
                if (!ScanResults.initLicense(config.prompt, context)) {
                    DmdsError error = session.createError("Scan failed", ErrorCode.DMDSErrorCodeLicenseNotValid);
                    session.listener.onRecognitionFailed(error, null);
                } else {
                    // The shared runner is initialised only once, with an IdDocument bundle, even
                    // when licence setup is retried.
                    if (session.recognizer == null) {
                        session.recognizer = RecognizerRunner.getSingletonInstance();
                        RecognizerBundle bundle = ConfigUtils.createProcessor(DocumentType.IdDocument)
                                .createBundle(new ScanConfig());
                        session.recognizer.initialize(context, bundle, new RecognizerErrorListener(session));
                    }
                    session.initialized = true;
                }
            }

            // read the barcode from the upper part of the front image
            Bitmap frontImage = currentResult.result.document.frontImage;
            // The barcode band is wider and taller than the crop in runSecondaryRecognition. For a
            // 1600x1000 image it is Rect(100, 100, 1520, 250).
            Bitmap cropped = BitmapTools.crop(frontImage,
                    new Rect(frontImage.getWidth() / 16, frontImage.getHeight() / 10,
                            frontImage.getWidth() * 95 / 100, frontImage.getHeight() / 4));
            ScanConfig options = new ScanConfig(view.settings);
            options.setDocumentTypes(Arrays.asList(DocumentType.Barcode));
            // The only barcode format this recognition tries is CODE39.
            options.barcodeFormat = BarcodeFormat.CODE39;
            ErrorCode initError = ErrorCode.DMDSErrorCodeUnknownInitialisationError;
            if (!session.initialized) {
                DmdsError error = session.createError("DMDSDocumentAnalyzer not initialised", initError);
                session.listener.onRecognitionFailed(error, null);
            } else {
                DmdsError error = RecognizerUtils.validateOptions(options, session.context.get());
                if (error != null) {
                    session.notifyError(error, null);
                } else if (!RecognizerUtils.isSupportedDevice(options)) {
                    DmdsError missing = session.createError("Missing SDK dependencies", initError);
                    session.listener.onRecognitionFailed(missing, null);
                } else if (!session.scanning) {
                    session.options = new ScanConfig(options);
                    // Builds the processor for the Barcode type from the options just set.
                    session.recognizerSetup = ConfigUtils.createProcessor(ConfigUtils.getDocumentType(session.options));
                    ScanProcessor processor = session.recognizerSetup;
                    RecognizerBundle bundle;
                    // If the bundle cannot be built, the method returns before scanning is set, so
                    // nothing is submitted and a later capture can try again.
                    try {
                        bundle = processor.createBundle(session.options);
                    } catch (InvalidLicenceKeyException | UnsatisfiedLinkError e) {
                        e.getMessage();
                        return;
                    }
                    // The frame and the scanning flag are set only after the bundle exists, so a
                    // failed build leaves the session free.
                    session.frame = cropped;
                    session.scanning = true;
                    // BarcodeScanListener gets the outcome of the barcode recognition for this
                    // session.
                    RecognizerRunner.getSingletonInstance()
                            .recognizeBitmapWithRecognizers(cropped, Orientation.ORIENTATION_LANDSCAPE_RIGHT,
                                    new BarcodeScanListener(session), bundle);
                }
            }

        } else {

            // no extra processing needed, go to preview
            view.launchPreview();
        }
    }

    /**
     * Returns the Android Configuration orientation, where 1 is portrait and 2 is landscape. It
     * returns 0 when finding the activity throws a NullPointerException, and then neither mapping
     * branch in setDetectionRegion runs.
     */
    private int getActivityOrientation() {
        int orientation = 0;
        try {
            Activity activity = ScanUtils.findActivity(getContext());
            orientation = activity.getResources().getConfiguration().orientation;
        }
        catch (NullPointerException e) {
            e.getMessage();
        }
        return orientation;
    }

    /**
     * Lazy initialisation of face extractor
     */
    private FaceAnalyzer getFaceExtractor() {
        if (faceExtractor == null) {
            // Uses the outputPath that settings hold at the first call. Later changes to settings
            // do not reach this extractor.
            faceExtractor = new FaceDetector(getContext(), settings.outputPath);
        }

        return faceExtractor;
    }

    /**
     * Utility function to convert the detected region in screen coordinates to overlay coordinates
     */
    private void setDetectionRegion(DisplayableQuadDetection detection) {
        // Builds two forms of the detection: detectionRegion in display coordinates for cropping,
        // and lastQuad in overlay pixels for feedback and size checks.
        CaptureMode defaultMode = CaptureMode.DEFAULT;
        if (InstanceHolder.instance == null) {
            InstanceHolder.instance = new InstanceHolder();
        }

        // check for empty quad
        Quadrangle region;
        // With no detection, detectionRegion is cleared to null.
        if (detection == null) {
            region = null;
        } else {
            // The float corners go into the constructor in the order upper-left, upper-right,
            // lower-left, lower-right. The four integer corners are then replaced from the sorted
            // display quad.
            Quadrilateral transformed = detection.getTransformedDisplayLocation();
            FloatPoint upperRight = new FloatPoint(transformed.getUpperRight().getX(),
                    transformed.getUpperRight().getY());
            FloatPoint lowerRight = new FloatPoint(transformed.getLowerRight().getX(),
                    transformed.getLowerRight().getY());
            FloatPoint upperLeft = new FloatPoint(transformed.getUpperLeft().getX(),
                    transformed.getUpperLeft().getY());
            FloatPoint lowerLeft = new FloatPoint(transformed.getLowerLeft().getX(),
                    transformed.getLowerLeft().getY());
            region = new Quadrangle(upperLeft, upperRight, lowerLeft, lowerRight);
            // The sorted display location is truncated to whole pixels, so 12.9 becomes 12.
            Quadrilateral displayQuad = detection.getDisplayLocation().getSortedQuad();
            region.upperLeft = new Point((int) displayQuad.getUpperLeft().getX(), (int) displayQuad.getUpperLeft().getY());
            region.upperRight = new Point((int) displayQuad.getUpperRight().getX(), (int) displayQuad.getUpperRight().getY());
            region.lowerLeft = new Point((int) displayQuad.getLowerLeft().getX(), (int) displayQuad.getLowerLeft().getY());
            region.lowerRight = new Point((int) displayQuad.getLowerRight().getX(), (int) displayQuad.getLowerRight().getY());
        }
        detectionRegion = region;

        if (InstanceHolder.instance == null) {
            InstanceHolder.instance = new InstanceHolder();
        }
        // The camera orientation and the activity orientation together choose the coordinate
        // mapping below.
        Orientation currentOrientation = recognizerView.getCurrentOrientation();
        int activityOrientation = getActivityOrientation();
        ScanOverlay overlay = this.overlayView;
        // Overlay size in pixels, used to scale relative detection coordinates.
        int viewWidth = overlay.viewWidth;
        int viewHeight = overlay.viewHeight;

        // map the relative detection coordinates to overlay pixels, depending on orientation
        Quadrilateral sortedQuad = detection.getTransformedDisplayLocation().getSortedQuad();
        // If neither orientation case matches, for example portrait camera orientation in a
        // landscape activity, all four corners stay at (0, 0).
        Point topRight = new Point(0, 0);
        Point bottomRight = new Point(0, 0);
        Point topLeft = new Point(0, 0);
        Point bottomLeft = new Point(0, 0);
        // In a portrait activity the quad is mirrored, then the axes are swapped: pixel x = y ×
        // viewWidth and pixel y = x × viewHeight, with corners relabelled. A point at (x 0.25, y
        // 0.5) on a 1080x1920 overlay becomes (540, 480).
        if (activityOrientation == 1) {
            sortedQuad.mirror(viewWidth, 1, 1);
            float scaleX = viewWidth;
            float scaleY = viewHeight;
            bottomRight = new Point((int) (sortedQuad.getUpperRight().getY() * scaleX),
                    (int) (sortedQuad.getUpperRight().getX() * scaleY));
            topRight = new Point((int) (sortedQuad.getLowerRight().getY() * scaleX),
                    (int) (sortedQuad.getLowerRight().getX() * scaleY));
            bottomLeft = new Point((int) (sortedQuad.getUpperLeft().getY() * scaleX),
                    (int) (sortedQuad.getUpperLeft().getX() * scaleY));
            topLeft = new Point((int) (sortedQuad.getLowerLeft().getY() * scaleX),
                    (int) (sortedQuad.getLowerLeft().getX() * scaleY));
        } else if (activityOrientation == 2) {
            // In landscape-left both axes are flipped and scaled by viewHeight for x and viewWidth
            // for y. With viewWidth 1080 and viewHeight 1920, a point at (0.2, 0.3) becomes (1536,
            // 756).
            if (currentOrientation == Orientation.ORIENTATION_LANDSCAPE_LEFT) {
                double scaleX = viewHeight;
                double scaleY = viewWidth;
                topLeft = new Point((int) ((1.0 - sortedQuad.getUpperLeft().getX()) * scaleX),
                        (int) ((1.0 - sortedQuad.getUpperLeft().getY()) * scaleY));
                topRight = new Point((int) ((1.0 - sortedQuad.getUpperRight().getX()) * scaleX),
                        (int) ((1.0 - sortedQuad.getUpperRight().getY()) * scaleY));
                bottomLeft = new Point((int) ((1.0 - sortedQuad.getLowerLeft().getX()) * scaleX),
                        (int) ((1.0 - sortedQuad.getLowerLeft().getY()) * scaleY));
                bottomRight = new Point((int) ((1.0 - sortedQuad.getLowerRight().getX()) * scaleX),
                        (int) ((1.0 - sortedQuad.getLowerRight().getY()) * scaleY));
            } else if (currentOrientation == Orientation.ORIENTATION_LANDSCAPE_RIGHT) {
                float scaleX = viewHeight;
                float scaleY = viewWidth;
                topLeft = new Point((int) (sortedQuad.getUpperLeft().getX() * scaleX),
                        (int) (sortedQuad.getUpperLeft().getY() * scaleY));
                topRight = new Point((int) (sortedQuad.getUpperRight().getX() * scaleX),
                        (int) (sortedQuad.getUpperRight().getY() * scaleY));
                bottomLeft = new Point((int) (sortedQuad.getLowerLeft().getX() * scaleX),
                        (int) (sortedQuad.getLowerLeft().getY() * scaleY));
                bottomRight = new Point((int) (sortedQuad.getLowerRight().getX() * scaleX),
                        (int) (sortedQuad.getLowerRight().getY() * scaleY));
            }
        }
        // Acceptability is recomputed from the overlay-space quad on each detection, and
        // onRecognitionResult later relies on it.
        lastQuad = new Quadrangle(topLeft, topRight, bottomLeft, bottomRight);
        regionAcceptable = isRegionLargeEnough(lastQuad);

        // see if we have an existing scanning region
        Quadrangle scanning = overlayView.getScanningRegion();
        // With no scanning region on the overlay, every detection is shown or forwarded, with no
        // containment check.
        if (scanning == null) {
            if (scanMode == defaultMode) {
                overlayView.showDetectedQuad(lastQuad);
            }
            else {
                // A custom listener gets the bounds together with the size verdict, so it can draw
                // its own feedback.
                customListener.onScanResult(new BoundsHolder(lastQuad, regionAcceptable));
            }
            return;
        }

        // quadrangle as left, top, right, bottom
        Rect scanningRegion = new Rect(
                scanning.upperLeft.x,
                scanning.upperLeft.y,
                scanning.lowerRight.x,
                scanning.lowerRight.y
        );

        // All four corners must lie inside the Rect spanned by the scanning quad's upper-left and
        // lower-right corners. Rect.contains takes left and top as inside and right and bottom as
        // outside, so for a region (100,200)-(900,1400) a corner at x = 900 fails.
        if (!scanningRegion.contains(
                lastQuad.lowerRight.x,
                lastQuad.lowerRight.y)
            || !scanningRegion.contains(
                lastQuad.upperRight.x,
                lastQuad.upperRight.y)
            || !scanningRegion.contains(
                    lastQuad.lowerLeft.x,
                    lastQuad.lowerLeft.y)
            || !scanningRegion.contains(
                    lastQuad.upperLeft.x,
                    lastQuad.upperLeft.y)) {
            // detected region is not within allowed scanning region, so we won't process it.

            overlayView.setDetectionVisible(View.INVISIBLE);
        }
        else {
            // Same routing as when there is no scanning region, but used only when the quad is
            // fully inside it.
            if (scanMode == defaultMode) {
                overlayView.showDetectedQuad(lastQuad);
            }
            else {
                customListener.onScanResult(new BoundsHolder(lastQuad, regionAcceptable));
            }
        }
    }

    /**
     * show custom messages, if allowed
     *
     * @param message to show to use
     */
    private void setNotificationMessage(String message) {

        // DEFAULT mode writes to the built-in overlay, and CUSTOM mode hands the text to
        // customListener when one is set.
        if (scanMode == CaptureMode.DEFAULT) {

            overlayView.showMessageIfNotEmpty(message);
        } else {

            if (customListener != null) {
                customListener.onMessage(message);
            }
        }
    }

    /**
     * Checks that the detected region is large enough relative to the scanning region.
     *
     * @param quad that we are checking, may be null
     * @return true if the region is acceptable, else false
     */
    public final boolean isRegionLargeEnough(Quadrangle quad) {

        // A null quad counts as large enough, so frames without secondaryBounds pass this part of
        // the check in onRecognitionResult.
        if (quad == null) {
            return true;
        }

        // The scanning region's width and height are multiplied by the overlay pixel size below,
        // so they act as fractions of the view.
        float width = recognizerView.getScanningRegion().getWidth();
        float height = recognizerView.getScanningRegion().getHeight();

        float widthDetected;
        float lowerWidth;
        float heightDetected;
        float rightSide;
        int targetWidth;
        int targetHeight;

        // when the screen is in portrait mode, compare the document size in width and height
        // with the target screen width and height
        if (overlayView.lastOrientation == Orientation.ORIENTATION_PORTRAIT) {
            // In portrait the top and bottom edge lengths are taken along x, and the left and
            // right side lengths along y.
            widthDetected = Math.abs(quad.upperRight.x - quad.upperLeft.x);
            lowerWidth = Math.abs(quad.lowerRight.x - quad.lowerLeft.x);
            heightDetected = Math.abs(quad.lowerLeft.y - quad.upperLeft.y);
            rightSide = Math.abs(quad.lowerRight.y - quad.upperRight.y);

            targetWidth = overlayView.viewWidth;
            targetHeight = overlayView.viewHeight;
        }
        // else, compare with the target screen height and width (note the transposition)
        else {
            // In other orientations the quad axes are transposed, and the overlay height and width
            // swap roles as targets.
            widthDetected = Math.abs(quad.upperRight.y - quad.upperLeft.y);
            lowerWidth = Math.abs(quad.lowerRight.y - quad.lowerLeft.y);
            heightDetected = Math.abs(quad.upperLeft.x - quad.lowerLeft.x);
            rightSide = Math.abs(quad.upperRight.x - quad.lowerRight.x);

            targetWidth = overlayView.viewHeight;
            targetHeight = overlayView.viewWidth;
        }

        // The longer of each pair of opposite edges is used, which allows for perspective skew.
        float maxWidth = Math.max(widthDetected, lowerWidth);
        float maxHeight = Math.max(heightDetected, rightSide);
        float percentage = settings.threshold;

        // Passes if either dimension reaches settings.threshold. With region width 0.8, target
        // width 1080 (864 px) and a detected width of 600 px, the ratio is 0.694, which fails a
        // 0.7 threshold unless the height ratio passes.
        return maxWidth / (width * targetWidth) >= percentage || maxHeight / (height * targetHeight) >= percentage;
    }

    /**
     * Display preview activity or overlay
     */
    public final void launchPreview() {

        // Cleared because the scan is leaving live capture.
        timeoutPending = false;

        // launch preview overlay or class
        if (scanMode == CaptureMode.DEFAULT) {
            // Locked before the preview activity starts, so the overlay does not rotate during the
            // hand-off.
            overlayView.lockOrientation();

            String documentType = currentResult.result.document.documentType;
            // True for the edge detection type names, which decide which camera flag controls
            // cropping below.
            boolean generated = documentType.contentEquals("EdgeDetection")
                    || documentType.contentEquals("EdgeDetection_A4")
                    || documentType.contentEquals("EdgeDetection_A4_Landscape")
                    || documentType.contentEquals("EdgeDetection_A4_Portrait")
                    || documentType.contentEquals("EdgeDetection_ID1")
                    || documentType.contentEquals("EdgeDetection_ID2")
                    || documentType.contentEquals("EdgeDetection_ID3")
                    || documentType.contentEquals("EdgeDetection_Custom");
            // Edge-detected documents take the flag from useFrontCamera, and all others from
            // reverseVideo.
            boolean autoEnhance = (generated && settings.scanOptions.useFrontCamera)
                    || (!generated && settings.scanOptions.reverseVideo);

            // Document type ordinal 91 always turns cropping off in the preview.
            boolean cropType = ConfigUtils.getDocumentType(settings).ordinal() == 91;
            autoEnhance = autoEnhance && !cropType;

            // Settings and the crop flag go to DMDSPreviewActivity, started for a result with
            // request code 1000 on the activity that hosts this view.
            Intent intent = new Intent(ScanUtils.findActivity(getContext()), DMDSPreviewActivity.class);
            intent.putExtra("DMDS_OPTIONS", settings);
            intent.putExtra("DMDS_ENABLE_CROPPING", autoEnhance);
            ScanUtils.findActivity(getContext()).startActivityForResult(intent, 1000);
        } else {

            // user might want to check image
            if (settings.focusEnabled && ConfigUtils.isFaceDocument(currentResult.result.document.documentType)) {
                Bitmap source = currentResult.result.document.frontImage == null
                        ? currentResult.result.document.backImage
                        : currentResult.result.document.frontImage;

                FaceAnalyzer extractor = getFaceExtractor();
                float edgeThreshold = settings.edgeThreshold;
                FaceCallbackAdapter adapter = new FaceCallbackAdapter(DMDSScanView.this);
                extractor.analyze(source, edgeThreshold, adapter);
            } else {
                finishScan();
            }
        }
    }

    /**
     * Initialises the overlay with supplied settings.
     *
     * @param config   the configured {@link ScanConfig} object for this session
     * @param callback An {@link ScanListener} object for receiving callbacks from SDK.
     * @throws IllegalArgumentException is thrown when you request unsupported features
     */
    public void start(final ScanConfig config, final ScanListener callback) {
        // A null callback is rejected before any field changes.
        if (callback == null) {
            throw new IllegalArgumentException("DMDSCustomScanListener must not be null!");
        }

        this.customListener = callback;
        // Set before any check, so every later branch on scanMode in start() takes the CUSTOM
        // path.
        this.scanMode = CaptureMode.CUSTOM;

        MicroblinkSDK.getNativeLibraryVersionString();

        // check for basic validation
        DmdsError error = RecognizerUtils.validateOptions(config, getContext());
        if (error != null) {
            notifyError(error, null);
            return;
        }

        // save the initial options - we will reassign to settings in resetState, but always want to keep original
        this.initialSettings = config;
        this.settings = config;

        // try setting the licence key
        if (!ScanResults.initLicense(config.prompt, getContext())) {
            DmdsError license = DmdsError.create(getContext(), ErrorCode.DMDSErrorCodeLicenseNotValid);
            notifyError(license, null);
            return;
        }

        // Unlike the checks above, a missing SDK dependency is thrown to the caller.
        if (!RecognizerUtils.isSupportedDevice(config)) {
            throw new IllegalArgumentException("Invalid request, missing SDK dependencies");
        }

        LayoutInflater inflater = (LayoutInflater) getContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With scanMode already CUSTOM, custom_scan_view_layout is inflated into this view.
        if (scanMode == CaptureMode.DEFAULT) {
            inflater.inflate(R.layout.scan_view_layout, this, true);
        } else {
            inflater.inflate(R.layout.custom_scan_view_layout, this, true);
        }

        // initialize handlers
        uiHandler = new Handler();
        overlayHandler = new Handler();
        finishHandler = new Handler();

        // Must come after initialSettings is assigned, because resetState reads
        // settings.documentTypes.
        resetState();

        boolean setupRequired = true;

        // get the recognizer runner view container from layout
        recognizerView = (RecognizerRunnerView) findViewById(R.id.recognizerView);

        // Set up BlinkID only after the recognizer view has been inflated
        if (settings.detectEdges) {
            recognizerConfig = ConfigUtils.createProcessor(ConfigUtils.getDocumentType(settings));
        } else {
            recognizerConfig = ConfigUtils.createProcessor(DocumentType.None);
        }

        // If the bundle cannot be built, a licence error is reported and the camera and overlay
        // setup below is skipped, so overlayView stays null.
        try {
            RecognizerBundle bundle = recognizerConfig.createBundle(settings);
            recognizerView.setRecognizerBundle(bundle);
        } catch (InvalidLicenceKeyException | UnsatisfiedLinkError e) {

            e.getMessage();

            // invalid licence key or native library not available
            DmdsError license = DmdsError.create(getContext(), ErrorCode.DMDSErrorCodeLicenseNotValid);
            notifyError(license, null);

            setupRequired = false;
        }

        if (setupRequired) {
            // set preview type
            PreviewType type = settings.previewType;
            // DEFAULT keeps the SDK's own surface choice. Every other type means a texture view,
            // unless SURFACE_VIEW is requested.
            if (type != PreviewType.DEFAULT) {

                CameraSurface surface = CameraSurface.SURFACE_TEXTURE_VIEW;
                if (type == PreviewType.SURFACE_VIEW) {
                    surface = CameraSurface.SURFACE_SURFACE_VIEW;
                }

                recognizerView.setRequestedSurfaceViewForCameraDisplay(surface);
            }

            // subscribe to scan result
            recognizerView.setScanResultListener(new ScanResultAdapter(this));
            recognizerView.setCameraEventsListener(new CameraPermissionListener(this));
            recognizerView.setOrientationAllowedListener(new OrientationListener(this));
            recognizerView.setOnSizeChangedListener(new SizeChangeListener(this));

            // configure quad detection callbacks
            MetadataCallbacks callbacks = new MetadataCallbacks();
            callbacks.setQuadDetectionCallback(new QuadDetectionListener(this));
            callbacks.setFailedDetectionCallback(new DetectionFailedListener(this));

            // The glare callback is registered only when detectText is set.
            if (settings.detectText) {
                callbacks.setGlareCallback(new GlareListener(this));
            }
            // wait for the first side to be recognized
            callbacks.setFirstSideRecognitionCallback(new FirstSideListener(this));

            // apply the callbacks to the view
            recognizerView.setMetadataCallbacks(callbacks);

            // A scanning region is applied only if a custom caller set one before start().
            if (scanMode == CaptureMode.CUSTOM && scanningRegion != null) {
                recognizerView.setScanningRegion(scanningRegion, inProgress);
            }

            // The camera starts in portrait orientation and fills the view, cropping the preview
            // as needed.
            recognizerView.setInitialOrientation(Orientation.ORIENTATION_PORTRAIT);
            recognizerView.setAspectMode(CameraAspectMode.ASPECT_FILL);

            // Called last, after the bundle, listeners and region are configured on the view.
            recognizerView.create();
        }

        if (setupRequired) {

            // create the overlay
            overlayView = scanMode == CaptureMode.CUSTOM ? new QuadScanOverlay(this, recognizerView) :
                    (scanMode == CaptureMode.DEFAULT && recognizerView != null) ? new ScanOverlay(this, recognizerView) : null;
            if (overlayView == null) {
                throw new NullPointerException("Please set correct overlay view");
            }

            // init the views
            overlayView.initViews();
            overlayView.applyConfig(settings.scanOptions);
            overlayView.applySettings(settings);

            // Fixed menu scale applied to every overlay.
            overlayView.setMenuScale(0.1015F);

            // show the start message
            if (settings.scanOptions.hint != null) {
                setNotificationMessage(settings.scanOptions.hint);
            } else {
                setNotificationMessage(getContext().getString(R.string.dmds_start));
            }

            // Marks the overlay as scanning before the first frame arrives.
            overlayView.setScanProgress(ScanState.IN_PROGRESS);

            Point size = ScanUtils.getScreenSize(overlayView.scanView.getContext());
            // Sizes the overlay to the full screen of its context, not to this view's bounds.
            overlayView.updateLayout(size.x, size.y, false);
        }
    }

    /**
     * Notify the listener at the end of a scan
     *
     * @param error the {@link DmdsError}
     * @param info {@link ScanResult}, not passed on to the listener
     */
    public final void notifyError(DmdsError error, ScanResult info) {

        // Errors go to resultListener in DEFAULT mode and to customListener in CUSTOM mode. The
        // info argument is never forwarded.
        if (scanMode == CaptureMode.DEFAULT) {

            if (resultListener != null) {
                // UI thread
               resultListener.onRecognitionFailed(error, null);
            }
        } else {
            if (customListener != null) {
                customListener.onError(error);
            }
        }
    }

    /**
     * Pause scanning through Microblink BlinkID SDK
     */
    public void pauseScanning() {
        // Checks the paused state first, so repeated pauses from several paths are harmless.
        if (recognizerView != null && !recognizerView.isScanningPaused()) {
            recognizerView.pauseScanning();
        }
    }

    /**
     * Finalises the current result and notifies the listener that the scan has completed
     */
    public final void finishScan() {
        // Requires currentResult to be set, because its result is read right away.
        overlayView.setDetectionVisible(View.INVISIBLE);
        ScanResult result = currentResult.result;
        // Both timers are cancelled so that neither fallback nor finishWithError can fire after a
        // successful finish.
        cancelTimeout();
        cancelFinish();
        resultsDelivered = true;
        if (result != null) {
            // Applies the orientation recorded with the frame before any cropping.
            ScanUtils.applyOrientation(result, currentResult.orientation);
            if (ConfigUtils.needsRecognition(settings)) {
                CropPadding padding = settings.cropPadding;
                // Padding applies only when recognition is needed and at least one side is
                // non-zero.
                boolean noPadding = padding.top == 0.0F && padding.bottom == 0.0F
                        && padding.left == 0.0F && padding.right == 0.0F;
                if (!noPadding) {
                    // expand the detected region by the configured padding and crop the image with it
                    Bitmap backImage = result.document.backImage;
                    // The base quad is the last detectionRegion, and clamping uses the back
                    // image's size.
                    Quadrangle region = detectionRegion;
                    CropPadding cropPadding = settings.cropPadding;
                    int width = backImage.getWidth();
                    int height = backImage.getHeight();
                    Quadrangle padded = new Quadrangle(region);
                    float top = cropPadding.top;
                    float bottom = cropPadding.bottom;
                    float left = cropPadding.left;
                    float right = cropPadding.right;
                    Point upperLeft = padded.upperLeft;
                    Point upperRight = padded.upperRight;
                    Point lowerLeft = padded.lowerLeft;
                    Point lowerRight = padded.lowerRight;
                    // The top edge moves up by top × that side's height and is clamped at 0. With
                    // upperLeft.y 200, lowerLeft.y 600 and top 0.1, the new y is 200 − 40 = 160.
                    if (top > 0.0F) {
                        int y = upperLeft.y;
                        upperLeft.y = (int) (y - (lowerLeft.y - y) * top);
                        if (upperLeft.y < 0) {
                            upperLeft.y = 0;
                        }
                        int y1 = upperRight.y;
                        upperRight.y = (int) (y1 - (lowerRight.y - y1) * top);
                        if (upperRight.y < 0) {
                            upperRight.y = 0;
                        }
                    }
                    // The left edge moves out by left × the top or bottom width. With x 100,
                    // upperRight.x 900 and left 0.05, the new x is 60.
                    if (left > 0.0F) {
                        int x = upperLeft.x;
                        upperLeft.x = (int) (x - (upperRight.x - x) * left);
                        if (upperLeft.x < 0) {
                            upperLeft.x = 0;
                        }
                        int x1 = lowerLeft.x;
                        lowerLeft.x = (int) (x1 - (lowerRight.x - x1) * left);
                        if (lowerLeft.x < 0) {
                            lowerLeft.x = 0;
                        }
                    }
                    // The right edge grows from the already-moved left corner, so the span
                    // includes the left padding. Continuing the example, x 900 becomes 900 + 840 ×
                    // 0.05 = 942, capped at the image width.
                    if (right > 0.0F) {
                        int x = upperRight.x;
                        upperRight.x = (int) ((x - upperLeft.x) * right + x);
                        if (upperRight.x > width) {
                            upperRight.x = width;
                        }
                        int x1 = lowerRight.x;
                        lowerRight.x = (int) ((x1 - lowerLeft.x) * right + x1);
                        if (lowerRight.x > width) {
                            lowerRight.x = width;
                        }
                    }
                    // The bottom edge likewise grows from the top corners after top padding, and
                    // is capped at the image height.
                    if (bottom > 0.0F) {
                        int y = lowerRight.y;
                        lowerRight.y = (int) ((y - upperRight.y) * bottom + y);
                        if (lowerRight.y > height) {
                            lowerRight.y = height;
                        }
                        int y1 = lowerLeft.y;
                        lowerLeft.y = (int) ((y1 - upperLeft.y) * bottom + y1);
                        if (lowerLeft.y > height) {
                            lowerLeft.y = height;
                        }
                    }
                    padded.upperLeft = upperLeft;
                    padded.upperRight = upperRight;
                    padded.lowerLeft = lowerLeft;
                    padded.lowerRight = lowerRight;
                    // The back image cropped to the padded quad replaces the result's front image.
                    result.document.frontImage = ScanUtils.cropToQuad(backImage, padded);
                }
            }
            if (scanMode == CaptureMode.CUSTOM) {
                // Only custom-mode results get a border, sized by whether recognition was needed.
                ScanUtils.addBorder(result, ConfigUtils.needsRecognition(settings));
            }
        }

        // determine how the document was captured
        if (captureType == DocumentCaptureType.DMDSDocumentCaptureTypeUnknown) {
            if (edgeDetectionEnabled) {
                captureType = DocumentCaptureType.DMDSDocumentCaptureTypeEdgeDetection;
            } else if (fallbackActive) {
                captureType = DocumentCaptureType.DMDSDocumentCaptureTypeFallBackEdgeDetection;
            } else {
                captureType = DocumentCaptureType.DMDSDocumentCaptureTypeDocumentRecognition;
            }
        }
        result.document.captureType = captureType;

        // The configured done message wins over the default string.
        String doneMessage = settings.scanOptions.doneMessage;
        if (doneMessage != null) {
            setNotificationMessage(doneMessage);
        } else {
            setNotificationMessage(getContext().getString(R.string.dmds_done));
        }

        // notify that the scan has completed
        ScanResult info = currentResult.result;
        // On the main thread the listener for the mode is called directly. From other threads
        // DetectionRunnable is posted to uiHandler to deliver the result.
        if (ScanUtils.isMainThread()) {

            if (scanMode == CaptureMode.DEFAULT) {

                if (resultListener != null) {

                    // UI thread
                    resultListener.onRecognized(info);
                }
            } else {

                if (customListener != null) {

                    // UI thread
                    customListener.onProgressChanged(info);
                }
            }
        } else {

            // Background thread
            uiHandler.post(new DetectionRunnable(DMDSScanView.this, info));
        }
    }

    /**
     * Resume scanning through Microblink BlinkID SDK
     *
     * @param releaseCamera passed on to the Microblink BlinkID SDK when resuming
     */
    public void resumeScanning(boolean releaseCamera) {
        // Resumes only when the view is actually paused. releaseCamera is passed through
        // unchanged.
        if (recognizerView != null && recognizerView.isScanningPaused()) {
            recognizerView.resumeScanning(releaseCamera);
        }
    }

    /**
     * Resets internal state for a new scan session
     */
    public final void resetState() {
        // Restores the original config and drops any fallback settings made by timeoutRunnable.
        settings = initialSettings;
        captureType = DocumentCaptureType.DMDSDocumentCaptureTypeUnknown;
        // Computed from the restored document types so that finishScan can report edge detection
        // capture.
        edgeDetectionEnabled = ConfigUtils.isEdgeDetectionOnly(settings.documentTypes);
        errorCode = ErrorCode.DMDSErrorCodeDocumentNotFound;

        finished = false;
        regionAcceptable = false;
        fallbackActive = false;

        resultHandled = false;
        resultsDelivered = false;
        scanStarted = false;
        timeoutPending = false;

        // The static field is shared by every instance of this view, so resetting one view clears
        // the result for all of them.
        currentResult = null;
        if (this.overlayView != null) {
            // clear last known quad
            this.overlayView.setDetectionVisible(4);
        }
    }

    /**
     * Starts the timer that falls back to edge detection or finishes the scan
     */
    public final void startTimeout() {

        // Marks a timeout as pending, drops any earlier one, and posts a new one after
        // settings.frameRate seconds. For example, 15 gives 15000 ms.
        timeoutPending = true;
        cancelTimeout();
        overlayHandler.postDelayed(timeoutRunnable, settings.frameRate * 1000);
    }

    public final void cancelTimeout() {

        // Removes a pending timeout. This does nothing if none is queued.
        overlayHandler.removeCallbacks(timeoutRunnable);
    }

    public final void cancelFinish() {

        // Removes a pending forced finish, including one re-armed by the edge detection fallback.
        finishHandler.removeCallbacks(finishRunnable);
    }
}

/*
 * Drives the document scan view without a camera or licence: two tests call start and read the
 * errors it reports, and the others build a scanning view by hand, then feed its result adapter,
 * quad listener, timeout and face detector, checking what reaches the listener. Calls records only
 * errors, progress results, messages and scan-result bounds, so each assertion reads one of those
 * lists. Face detection runs on the detector's worker looper, so those tests idle it and then the
 * main looper before asserting.
 */
package com.qualevik.dmds.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.view.LayoutInflater;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdRecognizer;
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdCombinedRecognizer;
import com.microblink.geometry.Point;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.image.Image;
import com.microblink.geometry.Quadrilateral;
import com.microblink.metadata.detection.quad.DisplayableQuadDetection;
import com.microblink.view.recognition.DetectionStatus;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.results.date.Date;
import com.microblink.results.date.DateResult;

import com.qualevik.sdk.face.DaonFace;
import com.qualevik.sdk.face.QualityResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.dmds.scan.R;
import app.scan.core.model.ScanOrientation;
import app.scan.face.FaceDetector;
import app.scan.listener.QuadDetectionListener;
import app.scan.listener.ScanResultAdapter;
import app.scan.overlay.QuadScanOverlay;
import app.scan.overlay.ScanListener;
import app.scan.recognizers.BlinkIdScanner;
import app.scan.recognizers.CombinedScanner;
import app.scan.result.DmdsError;
import app.util.ConfigUtils;
import scan.model.BoundsHolder;
import scan.model.DocumentCaptureType;
import scan.model.DocumentType;
import scan.model.FaceData;
import scan.model.ScanConfig;
import scan.model.ScanResult;

/** The document scan view as the document capture screen drives it: start(config, listener). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until MainApplication compiles (the start)
public class DMDSScanViewTest {

  /** What the screen's listener is told. */
  static class Calls implements ScanListener {
    final List<DmdsError> errors = new ArrayList<>();
    final List<ScanResult> results = new ArrayList<>();
    final List<String> messages = new ArrayList<>();
    final List<BoundsHolder> bounds = new ArrayList<>();
    public void onTorchChanged(boolean on) { }
    public void onStatusChanged(DmdsError error, ScanResult scanResult) { }
    public void onQuadUpdated(ScanOrientation current, ScanOrientation next) { }
    /**
     * Recognized documents arrive through onProgressChanged; onScanResult carries only the
     * detected bounds.
     */
    public void onProgressChanged(ScanResult result) { results.add(result); }
    public void onError(DmdsError error) { errors.add(error); }
    public void onMessage(String message) { messages.add(message); }
    public void onScanStarted() { }
    public void onOrientationChanged(ScanOrientation orientation) { }
    public void onScanStopped() { }
    public void onScanResult(BoundsHolder boundsHolder) { bounds.add(boundsHolder); }
  }

  /**
   * A fresh activity for each test, since JUnit creates a new instance per test method.
   */
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  /**
   * Every config gets the same prompt and the listed document types; tests adjust other fields
   * afterwards.
   */
  private static ScanConfig config(DocumentType... types) {
    ScanConfig config = new ScanConfig();
    config.prompt = "licence text read from the app's assets";
    config.setDocumentTypes(Arrays.asList(types));
    return config;
  }

  @Test
  public void startReportsTheRefusedLicence() {
    DaonDocumentScanView scanView = new DaonDocumentScanView(activity, null);
    Calls calls = new Calls();
    // The options are valid, so start reaches the licence check and reports its failure once.
    scanView.start(config(DocumentType.Passport), calls);

    assertEquals(1, calls.errors.size());
    assertEquals(DmdsError.ErrorCode.DMDSErrorCodeLicenseNotValid, calls.errors.get(0).code);
    assertEquals("The scanning library licence is missing or not valid", calls.errors.get(0).reason);
    // the screen then winds the view down, with nothing started
    scanView.pause();
    // Like pause above, cancel, stop and release must return without throwing when start never
    // began scanning.
    scanView.cancel();
    scanView.stop();
    scanView.release();
  }

  @Test
  public void startReportsInvalidOptionsBeforeTheLicence() {
    DaonDocumentScanView scanView = new DaonDocumentScanView(activity, null);
    Calls calls = new Calls();
    // EdgeDetection mixed with a recognized type is refused by the option checks before the
    // licence is looked at, so the licence error never appears and exactly one error is reported.
    scanView.start(config(DocumentType.EdgeDetection, DocumentType.Passport), calls);

    assertEquals(1, calls.errors.size());
    assertEquals(DmdsError.ErrorCode.DMDSErrorCodeEdgeDetectionWithDocumentRecognition, calls.errors.get(0).code);
  }

  /** The view as start() leaves it once a licence is accepted (the stand-in accepts none). */
  private DMDSScanView scanningView(ScanConfig config, Calls calls) {
    // The listener, mode and settings are assigned before resetState, and view.settings is read
    // only after it.
    DMDSScanView view = new DaonDocumentScanView(activity, null).scanView;
    view.customListener = calls;
    view.scanMode = scan.model.CaptureMode.CUSTOM;
    view.initialSettings = config;
    // Inflated into the view itself, attach true, so findViewById below finds recognizerView.
    LayoutInflater.from(activity).inflate(R.layout.custom_scan_view_layout, view, true);
    // Handlers made on the test thread post to the main looper that ShadowLooper idles in the
    // timeout and face tests.
    view.uiHandler = new Handler();
    view.overlayHandler = new Handler();
    view.finishHandler = new Handler();
    view.resetState();
    view.recognizerView = view.findViewById(R.id.recognizerView);
    // The processor is chosen from the settings' document type, and tests reach its recognizer
    // through a cast to BlinkIdScanner or CombinedScanner to plant results.
    view.recognizerConfig = ConfigUtils.createProcessor(ConfigUtils.getDocumentType(view.settings));
    view.recognizerView.setRecognizerBundle(view.recognizerConfig.createBundle(view.settings));
    view.overlayView = new QuadScanOverlay(view, view.recognizerView);
    return view;
  }

  @Test
  public void recognizedIdDocumentIsMappedToTheScanResult() {
    ScanConfig config = config(DocumentType.IdDocument);
    config.focusEnabled = false;
    Calls calls = new Calls();
    DMDSScanView view = scanningView(config, calls);

    BlinkIdRecognizer.Result result = ((BlinkIdScanner) view.recognizerConfig).blinkIdRecognizer.getResult();
    result.resultState = Recognizer.Result.State.Valid;
    result.documentNumber = "X1234567";
    result.lastName = "DOE";
    // Date takes day, month, year, so 12, 3, 1985 appears as 1985-03-12 in the result.
    result.dateOfBirth = new DateResult(new Date(12, 3, 1985), "12.03.1985");
    result.mrzResult.mrzText = "IDUTOX1234567<<<";
    result.mrzResult.primaryId = "DOE<";
    // The MRZ issuer UTO is copied to Issuing State Code.
    result.mrzResult.issuer = "UTO";
    // A SUCCESSFUL pass delivers the mapped document once through onProgressChanged and posts the
    // Done message, with no error.
    new ScanResultAdapter(view).onScanningDone(RecognitionSuccessType.SUCCESSFUL);

    assertEquals(1, calls.results.size());
    ScanResult scanned = calls.results.get(0);
    assertEquals("IdDocument", scanned.document.documentType);
    assertEquals("X1234567", scanned.document.textExtracted.get("Document Number"));
    assertEquals("DOE", scanned.document.textExtracted.get("Surname"));
    assertEquals("1985-03-12", scanned.document.textExtracted.get("Date Of Birth"));
    assertEquals("UTO", scanned.document.textExtracted.get("Issuing State Code"));
    assertEquals(DocumentCaptureType.DMDSDocumentCaptureTypeDocumentRecognition, scanned.document.captureType);
    assertTrue(calls.messages.contains("Done"));
    assertTrue(calls.errors.isEmpty());
  }

  @Test
  public void combinedDocumentKeepsItsMrzAndBarcodeFields() {
    DMDSScanView view = scanningView(config(DocumentType.IdDocumentCombined), new Calls());
    BlinkIdCombinedRecognizer.Result result = ((CombinedScanner) view.recognizerConfig).combinedRecognizer.getResult();
    result.resultState = Recognizer.Result.State.Valid;
    result.lastName = "DOE";
    result.mrzResult.mrzText = "IDUTOX1234567<<<";
    result.mrzResult.primaryId = "DOE<";
    result.mrzResult.issuer = "UTO";
    result.barcodeResult.stringData = "X1234567";

    // buildResult is called without the adapter, reading the combined recognizer's MRZ and barcode
    // parts directly.
    Map<String, String> fields = view.recognizerConfig.buildResult().result.document.textExtracted;
    assertEquals("DOE", fields.get("Surname"));
    assertEquals("UTO", fields.get("Issuing State Code"));
    // The barcode string is kept raw under barcodeData, not parsed into fields.
    assertEquals("X1234567", fields.get("barcodeData"));
  }

  @Test
  public void unrecoverableErrorIsReported() {
    Calls calls = new Calls();
    // The exception is reported as a ScanningLibraryError.
    new ScanResultAdapter(scanningView(config(DocumentType.IdDocument), calls)).onUnrecoverableError(new RuntimeException("Camera failed"));
    assertEquals(DmdsError.ErrorCode.DMDSErrorCodeScanningLibraryError, calls.errors.get(0).code);
  }

  @Test
  public void unrecognizedFrameKeepsScanning() {
    ScanConfig config = config(DocumentType.IdDocument);
    // The hint is the message sent when a frame is not recognized.
    config.scanOptions.hint = "Move closer";
    Calls calls = new Calls();
    DMDSScanView view = scanningView(config, calls);
    // Paused first so the last assertion shows the UNSUCCESSFUL pass resumed scanning.
    view.recognizerView.pauseScanning();

    new ScanResultAdapter(view).onScanningDone(RecognitionSuccessType.UNSUCCESSFUL);

    assertTrue(calls.results.isEmpty());
    assertEquals(Arrays.asList("Move closer"), calls.messages);
    assertTrue(!view.recognizerView.isScanningPaused());
  }

  @Test
  public void timeoutEndsTheScanWithDocumentNotFoundOrNotRecognized() {
    ScanConfig config = config(DocumentType.Passport);
    // With frameRate 2 the timeout fires after two seconds: nothing at one second,
    // DocumentNotFound at two.
    config.frameRate = 2;
    Calls calls = new Calls();
    DMDSScanView view = scanningView(config, calls);
    view.startTimeout();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertTrue(calls.errors.isEmpty());
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals(DmdsError.ErrorCode.DMDSErrorCodeDocumentNotFound, calls.errors.get(0).code);
    // The timeout also pauses scanning.
    assertTrue(view.recognizerView.isScanningPaused());

    // a document seen but not read
    calls = new Calls();
    // A fresh view and listener, so the errors below come from this run alone.
    view = scanningView(config, calls);
    // Gives the overlay a 1080 by 1920 size before quads are reported to it.
    view.overlayView.updateLayout(1080, 1920, false);
    view.startTimeout();
    Quadrilateral quad = new Quadrilateral(new Point(0.2f, 0.2f), new Point(0.8f, 0.2f),
        new Point(0.2f, 0.8f), new Point(0.8f, 0.8f));
    // A SUCCESS detection of the quad between 0.2 and 0.8 on both axes reports its bounds once and
    // turns the timeout error into DocumentNotRecognized.
    new QuadDetectionListener(view).onQuadDetection(new DisplayableQuadDetection(DetectionStatus.SUCCESS, quad, quad));
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    assertEquals(1, calls.bounds.size());
    assertEquals(DmdsError.ErrorCode.DMDSErrorCodeDocumentNotRecognized, calls.errors.get(0).code);
  }

  @Test
  public void faceOnTheDocumentIsCroppedIntoTheResultOrScanningGoesOn() {
    ScanConfig config = config(DocumentType.IdDocument);
    Calls calls = new Calls();
    DMDSScanView view = scanningView(config, calls);
    // The detector's worker thread runs the face search; its looper is idled, then the main
    // looper, before each assertion.
    FaceDetector detector = new FaceDetector(activity, "");
    view.faceExtractor = detector;
    Bitmap document = Bitmap.createBitmap(400, 250, Bitmap.Config.ARGB_8888);
    BlinkIdRecognizer.Result result = ((BlinkIdScanner) view.recognizerConfig).blinkIdRecognizer.getResult();
    result.resultState = Recognizer.Result.State.Valid;
    // The 400 by 250 bitmap is the full document image the face is searched in.
    result.fullDocumentImage = new Image(document, Orientation.ORIENTATION_PORTRAIT);

    // no face found: keep scanning
    view.recognizerView.pauseScanning();
    // With no face planted the pass yields no result and scanning resumes.
    new ScanResultAdapter(view).onScanningDone(RecognitionSuccessType.SUCCESSFUL);
    shadowOf(detector.workerThread.getLooper()).idle();
    ShadowLooper.idleMainLooper();
    assertTrue(calls.results.isEmpty());
    assertTrue(!view.recognizerView.isScanningPaused());

    QualityResult quality = new QualityResult();
    quality.score = 0.8f;
    quality.faceRectangle = new Rect(40, 100, 140, 220);
    // The planted face, scored 0.8 with a 100 by 120 rectangle, is what the second pass finds.
    FaceDetector.faceEngine.faces.add(new DaonFace.Face(document, quality));
    // Cleared so the second SUCCESSFUL pass is handled rather than skipped as already done.
    view.resultHandled = false;
    new ScanResultAdapter(view).onScanningDone(RecognitionSuccessType.SUCCESSFUL);
    shadowOf(detector.workerThread.getLooper()).idle();
    ShadowLooper.idleMainLooper();
    FaceData face = calls.results.get(0).face;
    // The tolerance covers the float 0.8 widened to double.
    assertEquals(0.8, face.qualityScore, 1e-6);
    // the face region grown by a quarter on each side and raised by a fifth of its height
    assertEquals(150, face.faceImage.getWidth());
    // Width 100 becomes 100 + 2 × 25 = 150; height 120 becomes 120 + 2 × 30 = 180, and 216 is that
    // plus a fifth of it, 36.
    assertEquals(216, face.faceImage.getHeight());
  }
}

package com.qualevik.dmds.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdRecognizer;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.results.date.Date;
import com.microblink.results.date.DateResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dmds.scan.R;
import app.scan.core.model.ScanOrientation;
import app.scan.listener.ScanResultAdapter;
import app.scan.overlay.QuadScanOverlay;
import app.scan.overlay.ScanListener;
import app.scan.recognizers.BlinkIdScanner;
import app.scan.result.DmdsError;
import app.util.ConfigUtils;
import scan.model.BoundsHolder;
import scan.model.DocumentCaptureType;
import scan.model.DocumentType;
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
    public void onTorchChanged(boolean on) { }
    public void onStatusChanged(DmdsError error, ScanResult scanResult) { }
    public void onQuadUpdated(ScanOrientation current, ScanOrientation next) { }
    public void onProgressChanged(ScanResult result) { results.add(result); }
    public void onError(DmdsError error) { errors.add(error); }
    public void onMessage(String message) { messages.add(message); }
    public void onScanStarted() { }
    public void onOrientationChanged(ScanOrientation orientation) { }
    public void onScanStopped() { }
    public void onScanResult(BoundsHolder boundsHolder) { }
  }

  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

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
    scanView.start(config(DocumentType.Passport), calls);

    assertEquals(1, calls.errors.size());
    assertEquals(DmdsError.ErrorCode.DMDSErrorCodeLicenseNotValid, calls.errors.get(0).code);
    assertEquals("The scanning library licence is not valid", calls.errors.get(0).message);
    // the screen then winds the view down, with nothing started
    scanView.pause();
    scanView.cancel();
    scanView.stop();
    scanView.release();
  }

  @Test
  public void startReportsInvalidOptionsBeforeTheLicence() {
    DaonDocumentScanView scanView = new DaonDocumentScanView(activity, null);
    Calls calls = new Calls();
    scanView.start(config(DocumentType.EdgeDetection, DocumentType.Passport), calls);

    assertEquals(1, calls.errors.size());
    assertEquals(DmdsError.ErrorCode.DMDSErrorCodeEdgeDetectionWithDocumentRecognition, calls.errors.get(0).code);
  }

  /** The view as start() leaves it once a licence is accepted (the stand-in accepts none). */
  private DMDSScanView scanningView(ScanConfig config, Calls calls) {
    DMDSScanView view = new DaonDocumentScanView(activity, null).a;
    view.customListener = calls;
    view.scanMode = scan.model.CaptureMode.CUSTOM;
    view.initialSettings = config;
    LayoutInflater.from(activity).inflate(R.layout.custom_scan_view_layout, view, true);
    view.uiHandler = new Handler();
    view.overlayHandler = new Handler();
    view.finishHandler = new Handler();
    view.resetState();
    view.recognizerView = view.findViewById(R.id.recognizerView);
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
    result.dateOfBirth = new DateResult(new Date(12, 3, 1985), "12.03.1985");
    new ScanResultAdapter(view).onScanningDone(RecognitionSuccessType.SUCCESSFUL);

    assertEquals(1, calls.results.size());
    ScanResult scanned = calls.results.get(0);
    assertEquals("IdDocument", scanned.document.documentType);
    assertEquals("X1234567", scanned.document.textExtracted.get("Document Number"));
    assertEquals("DOE", scanned.document.textExtracted.get("Surname"));
    assertEquals("1985-03-12", scanned.document.textExtracted.get("Date Of Birth"));
    assertEquals(DocumentCaptureType.DMDSDocumentCaptureTypeDocumentRecognition, scanned.document.captureType);
    assertTrue(calls.messages.contains("Done"));
    assertTrue(calls.errors.isEmpty());
  }

  @Test
  public void unrecognizedFrameKeepsScanning() {
    ScanConfig config = config(DocumentType.IdDocument);
    config.scanOptions.hint = "Move closer";
    Calls calls = new Calls();
    DMDSScanView view = scanningView(config, calls);
    view.recognizerView.pauseScanning();

    new ScanResultAdapter(view).onScanningDone(RecognitionSuccessType.UNSUCCESSFUL);

    assertTrue(calls.results.isEmpty());
    assertEquals(Arrays.asList("Move closer"), calls.messages);
    assertTrue(!view.recognizerView.isScanningPaused());
  }
}

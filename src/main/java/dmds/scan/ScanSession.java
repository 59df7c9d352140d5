package dmds.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import app.scan.listener.RecognitionCallback;
import app.scan.overlay.ScanFeedback;
import scan.model.BarcodeFormat;
import scan.model.DocumentCaptureType;
import scan.model.DocumentType;
import scan.model.FaceData;
import scan.model.ScanConfig;
import scan.model.ScanResult;
import app.scan.pipeline.FrameResult;
import app.scan.pipeline.ScanProcessor;
import app.scan.result.DmdsError;
import app.scan.result.ScanUtils;
import app.scan.face.FaceAnalyzer;
import app.scan.face.FaceCallback;
import app.scan.face.FaceDetector;

import com.qualevik.sdk.face.BitmapTools;
import com.microblink.directApi.RecognizerRunner;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.hardware.orientation.Orientation;

import java.lang.ref.WeakReference;

import app.util.ConfigUtils;

/**
 * Current scanning session
 */
public class ScanSession {

    /**
     * A static field shared across the process, so it is visible to every user of the class.
     */
    public static ScanSession instance;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Held weakly so the session does not keep an activity alive, and get() may return null.
     */
    public WeakReference<Context> context;

    public RecognizerRunner recognizer;
    public FaceAnalyzer faceDetector;
    public ScanProcessor recognizerSetup;
    public ScanConfig options;
    public ScanFeedback listener;
    public FrameResult result;
    public Bitmap frame;
    public boolean scanning = false;
    /**
     * Set once the licence is accepted and the recognizer runner is set up.
     */
    public boolean initialized = false;
    public boolean finished = false;
    /**
     * Separates the first recognition of a frame from later passes, and reset() clears it.
     */
    public boolean firstPassStarted = false;

    /**
     * Recognition has finished, check if some fields have been recognised
     * @param session scan session that will check if some fields have been recognised
     */
    public static void handleScanDone(final ScanSession session) {
        // Read before any branch, because recognizerSetup is replaced later for the second and
        // barcode passes.
        ScanProcessor recognizer = session.recognizerSetup;
        FrameResult docResult = recognizer.buildResult();
        if (docResult == null) {
            // No data has been extracted, report failure
            session.notifyError(session.createError("Scan failed", DmdsError.ErrorCode.DMDSErrorCodeDocumentNotRecognized), null);
            // notifyError already resets, so this second reset leaves the state unchanged.
            session.reset();
        } else {
            // Data has been extracted, merge current result and pass on for face verification
            if (!session.firstPassStarted) {
                // First pass done, record result and continue with second pass
                session.firstPassStarted = true;
                // The first pass result becomes the base that later passes merge into.
                session.result = docResult;
                DocumentType docType = ScanUtils.getDocumentType(session.options);
                if (docType != DocumentType.None) {
                    // Run a second pass on the same frame for the detected document type
                    session.options.scanOptions.useFrontCamera = session.options.scanOptions.reverseVideo;
                    session.recognizerSetup = ConfigUtils.createProcessor(docType);
                    RecognizerRunner runner = RecognizerRunner.getSingletonInstance();
                    RecognizerBundle bundle = session.recognizerSetup.createBundle(session.options);
                    // Returns here and waits for ScanDoneHandler to call this method again, when
                    // firstPassStarted will be true.
                    runner.recognizeBitmapWithRecognizers(session.frame, Orientation.ORIENTATION_LANDSCAPE_RIGHT, new ScanDoneHandler(session), bundle);
                    // With docType None no second pass runs and the flow falls through to the
                    // barcode check.
                    return;
                }
            } else {
                // Subsequent passes, merge results and continue
                session.result = ScanUtils.mergeResults(session.options, session.result, docResult);
            }

            // Read a CODE39 barcode from the top third of the image
            if (ScanUtils.isRecognitionEnabled(session.options) && session.result.result.document.frontImage != null) {
                // The name says back, but the code reads the front image, and without one the
                // barcode read is skipped.
                Bitmap back = session.result.result.document.frontImage;
                // For example, a 1200x900 image gives a crop of 1200x300 starting at the top left.
                Bitmap crop = BitmapTools.crop(back, new Rect(0, 0, back.getWidth(), back.getHeight()/3));
                session.recognizerSetup = ConfigUtils.createProcessor(DocumentType.Barcode);
                // A copy is made so that setting CODE39 does not change the session's own options.
                ScanConfig options = new ScanConfig(session.options);
                options.barcodeFormat = BarcodeFormat.CODE39;
                RecognizerRunner runner = RecognizerRunner.getSingletonInstance();
                RecognizerBundle bundle = session.recognizerSetup.createBundle(options);
                runner.recognizeBitmapWithRecognizers(crop, Orientation.ORIENTATION_LANDSCAPE_RIGHT, new BarcodeScanListener(session), bundle);
                return;
            }

            // No barcode to read, continue with face verification
            session.verifyFace();
        }
    }

    /**
     * Verify face on the document against the face passed
     */
    public final void verifyFace() {
        // Verify face
        if (options.focusEnabled && ScanUtils.isNonEmptyString(result.result.document.documentType)) {
            // Get front or back
            Bitmap image = result.result.document.frontImage;
            // Falls back to the back image, which may also be null.
            if (image == null) {
                image = result.result.document.backImage;
            }

            ((FaceDetector) faceDetector).analyze(image, options.edgeThreshold, new FaceCallback() {
                @Override
                public void onSuccess(FaceData faceData) {
                    result.result.face = faceData;
                    // Runs on the thread the face callback uses, and deliverResult posts to the
                    // main thread when needed.
                    deliverResult();
                }

                @Override
                public void onFailure() {
                    notifyError(DmdsError.create(context.get(), DmdsError.ErrorCode.DMDSErrorCodeFaceNotFound), result.result);
                }
            });
        } else {
            deliverResult();
        }
    }

    /**
     * Uses localised text when the context still exists, otherwise the given English description.
     */
    public final DmdsError createError(String description, DmdsError.ErrorCode code) {
        DmdsError error;
        Context context = this.context.get();
        if (context != null) {
            error = DmdsError.create(context, code);
        } else {
            error = new DmdsError(description, code);
        }
        return error;
    }

    /**
     * Title: ScanSession.java
     * <p>
     * Description: Reset the current session and notify the listener of a DMDS error
     * on the main thread.
     *
     * @param error
     *         the scan error details
     * @param result
     *         the passed in scan results
     */
    public final void notifyError(final DmdsError error, final ScanResult result) {
        // State is cleared before the listener is called, so the listener can start a new scan
        // straight away.
        reset();
        if (!ScanUtils.isMainThread()) {
            // The listener is checked when the runnable runs, not when it is posted.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        ((RecognitionCallback) listener).onRecognitionFailed(error, result);
                    }
                }
            });
        } else {
            if (listener != null) {
                ((RecognitionCallback) listener).onRecognitionFailed(error, result);
            }
        }
    }

    /**
     * Title: ScanSession.java
     * <p>
     * Description: Reset the state of the current session, so we can start again.
     */
    public final void reset() {
        result = null;
        finished = false;
        firstPassStarted = false;
        // The recognizer, options and listener are kept, so the session can be reused.
        frame = null;
    }

    /**
     * Title: ScanSession.java
     * <p>
     * Description: Deliver the result. The session is reset before the listener
     * is notified on the main thread.
     */
    public final void deliverResult() {
        FrameResult frameResult = result;
        // Both locals are taken before reset() sets result to null.
        ScanResult scanResult = result.result;
        if (scanResult != null) {
            ScanUtils.applyOrientation(scanResult, frameResult.orientation);
            ScanUtils.addBorder(scanResult, ConfigUtils.needsRecognition(options));
            // The capture type is only set when a scan result is present.
            scanResult.document.captureType = DocumentCaptureType.DMDSDocumentCaptureTypeUnknown;
        }
        final ScanResult resultToDeliver = result.result;

        reset();
        if (!ScanUtils.isMainThread()) {
            // The delivery runnable checks the listener at run time, matching notifyError.
            handler.post(new ResultDeliveryRunnable(this, resultToDeliver));
        } else {
            if (listener != null) {
                ((RecognitionCallback) listener).onRecognized(resultToDeliver);
            }
        }
    }
}

/*
 * Finds the highest-quality face in a bitmap with the DaonFace engine and hands a cropped copy and
 * its quality measures to a FaceCallback on the main thread. analyze uses the shared analyzing
 * flag to stop runs from overlapping. It then runs analyzeFaces on the worker HandlerThread when
 * called from the main thread, or inline otherwise. analyzeFaces keeps the best face above the
 * threshold, enlarges its rectangle before cropping, and posts onSuccess or onFailure through
 * mainHandler. faceEngine, analyzing and bestScore are static, so all instances share them and
 * each constructor call replaces them.
 */
package app.scan.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import scan.model.FaceData;
import app.scan.result.ScanUtils;

import com.qualevik.sdk.face.BitmapTools;
import com.qualevik.sdk.face.DaonFace;
import com.qualevik.sdk.face.QualityResult;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Face detection engine based on DaonFace
 */
public class FaceDetector implements FaceAnalyzer {

    /**
     * Face analysis engine
     */
    public static DaonFace faceEngine;
    /**
     * Set by compareAndSet in analyze and cleared at the end of analyzeFaces; while it is true,
     * further analyze calls are dropped without any callback.
     */
    public static AtomicBoolean analyzing;
    /**
     * Score of the face held in bestFace; reset to 0 at the start of each pass, so a kept face
     * must score above both 0 and the threshold.
     */
    public static float bestScore;
    public FaceData bestFace;
    public HandlerThread workerThread;
    public Handler workerHandler;
    public final Handler mainHandler;

    /**
     * FaceDetector constructor.
     * Starts worker thread and prepares face detection engine.
     * @param activity Activity context
     * @param enrollment optional data passed to the face engine as a stream
     */
    public FaceDetector(Context activity, String enrollment) {
        // Non-empty enrollment text is passed to the engine as a byte stream; otherwise the engine
        // is built with the same options and no stream.
        if(!TextUtils.isEmpty(enrollment)) {
            InputStream enrollmentStream = new ByteArrayInputStream(enrollment.getBytes());
            faceEngine = new DaonFace(activity, DaonFace.OPTION_QUALITY | DaonFace.OPTION_DEVICE_POSITION, enrollmentStream);
        } else {
            faceEngine = new DaonFace(activity, DaonFace.OPTION_QUALITY | DaonFace.OPTION_DEVICE_POSITION);
        }

        analyzing = new AtomicBoolean(false);
        workerThread = new HandlerThread("b");
        // The thread must be started before its Looper is used to build workerHandler.
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());

        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Detects faces in image
     * @param bitmap image for face analysis
     * @param threshold detection threshold
     * @param callback callback on which detection result is communicated
     */
    public void analyze(final Bitmap bitmap, final float threshold, final FaceCallback callback) {
        // Only one analysis may run at a time: if the flag is already set, the call returns and
        // the callback is never invoked.
        if (analyzing.compareAndSet(false, true)) {
            // A null bitmap clears the flag again and reports failure synchronously on the calling
            // thread.
            if(bitmap == null) {
                analyzing.set(false);
                callback.onFailure();
                return;
            }
            // Engine work is moved off the main thread; from any other thread it runs
            // synchronously, but the result still arrives through mainHandler.
            if (ScanUtils.isMainThread()) {
                workerHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        analyzeFaces(bitmap, threshold, callback);
                    }
                });
            } else {
                analyzeFaces(bitmap, threshold, callback);
            }
        }
    }

    /**
     * Posts callback after face with best quality was found
     * @param bitmap bitmap to search faces in
     * @param threshold detection threshold
     * @param callback callback with result
     */
    public final void analyzeFaces(final Bitmap bitmap, final float threshold, final FaceCallback callback) {
        // Set again here so that direct callers of analyzeFaces also block overlapping analyze
        // calls.
        analyzing.set(true);

        bestScore = 0;
        bestFace = null;
        for (DaonFace.Face face : faceEngine.analyzeFaces(bitmap)) {
            if (face.getQuality().getScore() > bestScore) {
                if (face.getQuality().getScore() > threshold) {
                    Bitmap faceImage = face.getBitmap();
                    Rect faceRegion = face.getQuality().getFaceRectangle();

                    int faceWidth = faceImage.getWidth();
                    int faceHeight = faceImage.getHeight();

                    // The rectangle is grown by a quarter of its size on each side and then
                    // raised. A 100x80 rectangle gives removals of 25 and 20 and becomes 150x120
                    // after the negative inset; its top then moves up another 24 pixels (0.2 of
                    // 120). A zero-width or zero-height rectangle makes the face ineligible.
                    if (faceRegion.width() != 0 && faceRegion.height() != 0) {
                        int widthRemoval = (int) (faceRegion.width() * 0.25);
                        int heightRemoval = (int) (faceRegion.height() * 0.25);
                        faceRegion.inset(-1 * widthRemoval, -1 * heightRemoval);
                        faceRegion.top -= (int) (faceRegion.height() * 0.2);
                    } else {
                        faceRegion = null;
                    }
                    if (faceRegion != null) {
                        bestScore = face.getQuality().getScore();
                        bestFace = new FaceData();
                        bestFace.faceImage = BitmapTools.crop(faceImage, faceRegion);
                        bestFace.qualityScore = face.getQuality().getScore();
                        QualityResult quality = face.getQuality();
                        HashMap<String, String> qualityMeasures = new HashMap<>();
                        // Each measure is read from the quality Bundle and stored as text; a
                        // missing key reads as 0.
                        if (quality != null) {
                            qualityMeasures.put("FaceFoundConfidence",
                                    String.valueOf(quality.getBundle().getFloat("result.face.found.score")));
                            qualityMeasures.put("EyesFoundConfidence",
                                    String.valueOf(quality.getBundle().getFloat("result.eyes.found.score")));
                            qualityMeasures.put("EyesOpenConfidence",
                                    String.valueOf(quality.getBundle().getFloat("result.eyes.open.score")));
                            qualityMeasures.put("UniformLightingConfidence",
                                    String.valueOf(quality.getBundle().getFloat("result.lighting.score")));
                            qualityMeasures.put("FaceFrontalConfidence",
                                    String.valueOf(quality.getBundle().getFloat("result.face.frontal.score")));
                            qualityMeasures.put("EyeDistance",
                                    String.valueOf(quality.getBundle().getInt("result.eyes.distance.score")));
                            qualityMeasures.put("PoseAngle",
                                    String.valueOf(quality.getBundle().getInt("result.pose.angle.score")));
                            qualityMeasures.put("Sharpness",
                                    String.valueOf(quality.getBundle().getInt("result.sharpness.score")));
                            qualityMeasures.put("Exposure",
                                    String.valueOf(quality.getBundle().getInt("result.exposure.score")));
                            qualityMeasures.put("GrayscaleDensity",
                                    String.valueOf(quality.getBundle().getInt("result.grayscale.density.score")));
                            qualityMeasures.put("GlobalScore", String.valueOf(quality.getScore()));
                        }
                        bestFace.qualityMeasures = qualityMeasures;
                    }
                }
            }
        }

        // Copied into a final local so the posted Runnable delivers this pass's result even if
        // bestFace changes later.
        final FaceData resultFace = bestFace;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (resultFace != null) {
                    callback.onSuccess(resultFace);
                } else {
                    callback.onFailure();
                }
            }
        });

        // Cleared right after posting, so a new analysis can start before the callback for this
        // one has run on the main thread.
        analyzing.set(false);
    }
}

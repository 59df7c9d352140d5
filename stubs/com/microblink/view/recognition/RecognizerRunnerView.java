// Stand-in for com.microblink.view.recognition.RecognizerRunnerView: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.view.recognition;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.geometry.Rectangle;
import com.microblink.hardware.SuccessCallback;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.metadata.MetadataCallbacks;
import com.microblink.view.BaseCameraView;
import com.microblink.view.CameraAspectMode;
import com.microblink.view.CameraEventsListener;
import com.microblink.view.OnSizeChangedListener;
import com.microblink.view.OrientationAllowedListener;
import com.microblink.view.surface.CameraSurface;

/**
 * The camera view that runs the recognizers on each frame. The stand-in keeps what is set on it
 * and its lifecycle state; no native engine runs, so no frame is recognized.
 */
public class RecognizerRunnerView extends BaseCameraView {
    public RecognizerBundle recognizerBundle;
    public ScanResultListener scanResultListener;
    public CameraEventsListener cameraEventsListener;
    public OrientationAllowedListener orientationAllowedListener;
    public OnSizeChangedListener onSizeChangedListener;
    public MetadataCallbacks metadataCallbacks;
    public CameraSurface cameraSurface = CameraSurface.SURFACE_DEFAULT;
    public CameraAspectMode aspectMode = CameraAspectMode.ASPECT_FIT;
    public Orientation currentOrientation = Orientation.ORIENTATION_PORTRAIT;
    public Rectangle scanningRegion = new Rectangle(0f, 0f, 1f, 1f);
    public boolean scanningPaused;
    public boolean torchOn;

    public RecognizerRunnerView(Context context) { super(context); }

    public RecognizerRunnerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setRecognizerBundle(RecognizerBundle bundle) { recognizerBundle = bundle; }
    public void reconfigureRecognizers(RecognizerBundle bundle) { recognizerBundle = bundle; }
    public void setScanResultListener(ScanResultListener listener) { scanResultListener = listener; }
    public void setCameraEventsListener(CameraEventsListener listener) { cameraEventsListener = listener; }
    public void setOrientationAllowedListener(OrientationAllowedListener listener) { orientationAllowedListener = listener; }
    public void setOnSizeChangedListener(OnSizeChangedListener listener) { onSizeChangedListener = listener; }
    public void setMetadataCallbacks(MetadataCallbacks callbacks) { metadataCallbacks = callbacks; }
    public void setRequestedSurfaceViewForCameraDisplay(CameraSurface surface) { cameraSurface = surface; }
    public void setAspectMode(CameraAspectMode mode) { aspectMode = mode; }
    public void setInitialOrientation(Orientation orientation) { currentOrientation = orientation; }
    public Orientation getCurrentOrientation() { return currentOrientation; }
    /**
     * The rotateWithOrientation flag is ignored here, so the region never turns with the device as
     * the SDK's can.
     */
    public void setScanningRegion(Rectangle region, boolean rotateWithOrientation) { scanningRegion = region; }
    public Rectangle getScanningRegion() { return scanningRegion; }
    public boolean isScanningPaused() { return scanningPaused; }
    public void pauseScanning() { scanningPaused = true; }
    /**
     * resetState is ignored and only the paused flag clears, whereas the SDK resets the
     * recognizers' state when it is true.
     */
    public void resumeScanning(boolean resetState) { scanningPaused = false; }
    /**
     * Always false here whatever the device has, so setTorchState below always reports failure.
     */
    public boolean isCameraTorchSupported() { return false; }
    /**
     * Does nothing here, unlike the SDK, which asks the camera to focus.
     */
    public void focusCamera() { }
    public void addChildView(ViewGroup view, boolean rotatable) { addView(view); }

    public void setTorchState(boolean on, SuccessCallback callback) {
        // no torch on the stand-in camera
        if (callback != null) callback.onOperationDone(false);
    }

    public void create() { cameraViewState = CameraViewState.CREATED; }
    public void start() { cameraViewState = CameraViewState.STARTED; }
    public void resume() { cameraViewState = CameraViewState.RESUMED; }
    public void pause() { cameraViewState = CameraViewState.STARTED; }
    public void stop() { cameraViewState = CameraViewState.CREATED; }
    public void destroy() { cameraViewState = CameraViewState.DESTROYED; }
}

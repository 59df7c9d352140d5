// Stand-in for com.qualevik.sdk.face.CameraView: the face SDK (com.qualevik.sdk.face, not served), with only the members the app calls.
package com.qualevik.sdk.face;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The SDK's front-camera preview: opens the front camera (Robolectric's under test) and hands its
 * preview frames to the callback, recycling the buffers given back.
 */
public class CameraView extends TextureView {
    private Camera camera;
    private Camera.PreviewCallback callback;

    public CameraView(Context context) { super(context); }

    public CameraView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void start(Activity activity, int width, int height) {
        camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(width, height);
        camera.setParameters(parameters);
        camera.setPreviewCallbackWithBuffer(callback);
        camera.startPreview();
    }

    public void stop() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void setPreviewFrameCallbackWithBuffer(Camera.PreviewCallback callback) {
        this.callback = callback;
        if (camera != null) camera.setPreviewCallbackWithBuffer(callback);
    }

    public void setPreviewFrameCallback(Camera.PreviewCallback callback) {
        this.callback = callback;
        if (camera != null) camera.setPreviewCallback(callback);
    }

    public void addPreviewFrameBuffer(byte[] buffer) {
        if (camera != null) camera.addCallbackBuffer(buffer);
    }

    public Camera.Size getOptimalPreviewSize() { return camera.getParameters().getPreviewSize(); }

    public float getDegreesToRotate() { return 270f; }
}

/*
 * For each legacy camera preview frame, passes the bytes to the fragment's face analyzer when one
 * exists. It then hands the same buffer back to the fragment's camera view for reuse. Null frames
 * are skipped, and the buffer is returned only after analysis has been called.
 */
package app.face.preview;

import android.hardware.Camera;

import com.qualevik.sdk.face.CameraView;
import com.qualevik.sdk.face.DaonFace;
import com.sc.rdc.ui.androidlib.daon.ui.face.FaceFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewFrameListener implements Camera.PreviewCallback {
    public final FaceFragment fragment;

    public PreviewFrameListener(final FaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onPreviewFrame(byte[] data, Camera camera) {
        if (data == null) return;
        FaceFragment fragment = this.fragment;
        DaonFace daonFace = fragment.daonFace;
        if (daonFace != null) {
            daonFace.analyze(data, fragment);
        }
        CameraView cameraView = this.fragment.cameraView;
        // If cameraView was never set, this throws and the frame buffer is not given back.
        if (cameraView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraView");
            throw null;
        }
        // Hand the buffer back to the camera for reuse
        cameraView.addPreviewFrameBuffer(data);
    }
}

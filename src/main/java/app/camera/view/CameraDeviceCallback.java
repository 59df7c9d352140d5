/*
 * Handles the state changes of the camera device that a Camera2View opens, using fields of that
 * view as shared state. When the device opens, it stores the device on the view and sizes the
 * view's surface texture to previewSize. It then builds a preview request on the view's
 * requestBuilder and opens a capture session over the preview surface and the image reader
 * surface, which CaptureSessionCallback finishes. On disconnect or error, it closes the device and
 * clears the view's reference. All three callbacks first release view.cameraLock.
 */
package app.camera.view;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.util.Size;
import android.view.Surface;

import com.sc.rdc.ui.androidlib.daon.ui.views.Camera2View;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CameraDeviceCallback extends CameraDevice.StateCallback
{
    public final Camera2View view;

    public CameraDeviceCallback(Camera2View view)
    {
        this.view = view;
    }

    @Override
    public void onOpened(CameraDevice cameraDevice)
    {
        Intrinsics.checkParameterIsNotNull(cameraDevice, "cameraDevice");
        // Released before any check, so the lock is freed even when the method returns early
        // without building a session.
        view.cameraLock.release();
        this.view.cameraDevice = cameraDevice;
        Size previewSize = view.previewSize;
        // If any of previewSize, imageReader or the surface texture is missing, the device stays
        // stored on the view but no request or session is created.
        if (previewSize != null && cameraDevice != null && view.imageReader != null && view.getSurfaceTexture() != null)
        {
            // Set before the Surface is wrapped, so the preview buffers take the previewSize
            // dimensions, for example 1920 by 1080.
            view.getSurfaceTexture().setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            Surface surface = new Surface(view.getSurfaceTexture());
            try
            {
                // Kept on the view because CaptureSessionCallback later reads this same builder,
                // adds focus and exposure settings, and starts the repeating request from it.
                view.requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                CaptureRequest.Builder builder = view.requestBuilder;
                if (builder != null)
                {
                    // Only the preview surface is a target of this request; the image reader
                    // surface is just registered as a session output below.
                    builder.addTarget(surface);
                    ArrayList<Surface> arrayList = new ArrayList<>();
                    arrayList.add(surface);
                    ImageReader imageReader = view.imageReader;
                    if (imageReader != null)
                    {
                        // Preview surface plus the image reader that receives frames
                        arrayList.add(imageReader.getSurface());
                        // The null handler makes the session callbacks run on the current thread's
                        // looper.
                        cameraDevice.createCaptureSession(arrayList, new CaptureSessionCallback(view), null);
                        return;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            } catch (CameraAccessException e)
            {
                // A failed request or session creation is passed to onError as its localized
                // message if onError is set, and is dropped otherwise; the device stays open.
                kotlin.jvm.functions.Function1<String, Unit> onError = view.getOnError();
                if (onError != null)
                {
                    onError.invoke(e.getLocalizedMessage());
                }
            }
        }
    }

    @Override
    public void onDisconnected(CameraDevice cameraDevice)
    {
        Intrinsics.checkParameterIsNotNull(cameraDevice, "cameraDevice");
        view.cameraLock.release();
        cameraDevice.close();
        this.view.cameraDevice = null;
    }

    @Override
    public void onError(CameraDevice cameraDevice, int error)
    {
        Intrinsics.checkParameterIsNotNull(cameraDevice, "cameraDevice");
        // The error code is not used; teardown is the same as on disconnect.
        view.cameraLock.release();
        cameraDevice.close();
        this.view.cameraDevice = null;
    }
}

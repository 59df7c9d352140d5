/*
 * Starts the camera preview once the view's capture session is configured. It stores the session
 * on the view and sets continuous picture autofocus on the request builder that
 * CameraDeviceCallback left on the view. It uses always-on flash exposure only when the view has
 * flash and flash is switched on, and plain auto exposure otherwise. It then starts a repeating
 * request on view.backgroundHandler. Access and state errors from that call go to the view's
 * onError callback; a failed configuration is ignored.
 */
package app.camera.view;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import com.sc.rdc.ui.androidlib.daon.ui.views.Camera2View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CaptureSessionCallback extends CameraCaptureSession.StateCallback
{
    public final Camera2View view;

    public CaptureSessionCallback(Camera2View view)
    {
        this.view = view;
    }

    @Override
    public void onConfigured(CameraCaptureSession cameraCaptureSession)
    {
        Intrinsics.checkParameterIsNotNull(cameraCaptureSession, "session");
        // Stored before the request starts, so the session is on the view even when starting it
        // throws.
        view.captureSession = cameraCaptureSession;
        CaptureRequest.Builder builder = view.requestBuilder;
        if (builder != null)
        {
            // Continuous picture autofocus
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // Always-on flash is used only when flash exists and is switched on.
            int aeMode = CaptureRequest.CONTROL_AE_MODE_ON;
            if (view.hasFlash() && view.getFlashIsOn())
            {
                aeMode = CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH;
            }
            builder.set(CaptureRequest.CONTROL_AE_MODE, aeMode);
            try
            {
                CameraCaptureSession aliveCaptureSession = this.view.captureSession;
                if (aliveCaptureSession != null)
                {
                    builder = view.requestBuilder;
                    if (builder != null)
                    {
                        // build takes a snapshot of the builder, so later changes to
                        // requestBuilder, such as flash, apply only after a new repeating request
                        // is set.
                        CaptureRequest build = builder.build();
                        // With no capture listener, per-frame results are not received; frames
                        // keep flowing until the request is replaced or the session stops.
                        aliveCaptureSession.setRepeatingRequest(build, null, view.backgroundHandler);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            } catch (CameraAccessException e)
            {
                kotlin.jvm.functions.Function1<String, Unit> onError = this.view.getOnError();
                if (onError != null)
                {
                    onError.invoke(e.getLocalizedMessage());
                }
            } catch (IllegalStateException e)
            {
                // setRepeatingRequest throws this when the session has already been closed; it is
                // reported the same way as an access error.
                kotlin.jvm.functions.Function1<String, Unit> onError = this.view.getOnError();
                if (onError != null)
                {
                    onError.invoke(e.getLocalizedMessage());
                }
            }
        } else {
            // A missing builder throws outside the try, so it is not routed to onError.
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession cameraCaptureSession)
    {
        // The view's captureSession is left unchanged, and nothing is reported.
        Intrinsics.checkParameterIsNotNull(cameraCaptureSession, "session");
    }
}

/*
 * Handles camera events from the scanning view. It reports errors to the view's listeners, asks
 * for the camera permission or sends the user to the app's settings, and shows the flashlight
 * control. Each callback reads listeners and subviews from the DMDSScanView given at construction
 * and checks them for null first.
 */
package app.scan.listener;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.resources.StringResources;
import app.scan.result.DmdsError;
import app.scan.result.ScanUtils;

import com.qualevik.dmds.views.DMDSScanView;
import com.microblink.view.CameraEventsListener;

/**
 * Listener managing results of camera permissions and CameraView events
 */
public class CameraPermissionListener implements CameraEventsListener {
    /**
     * Reference to parent scanning view
     */
    public final DMDSScanView view;

    /**
     * Constructed from parent
     * @param view view
     */
    public CameraPermissionListener(DMDSScanView view) {
        super();
        this.view = view;
    }

    /**
     * Displays dialog informing user that camera access was denied
     */
    @Override
    public void onCameraPermissionDenied() {
        // Runtime permissions exist only from Android 6.0 (API 23), so on older versions nothing
        // is reported or requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return;

        // The error is reported before any request or dialog, so the listener hears of the denial
        // even when no activity is found.
        if (view.resultListener != null) {
            DmdsError error = DmdsError.create(view.getContext(), DmdsError.ErrorCode.DMDSErrorCodeCameraAccessUnauthorized);
            view.resultListener.onRecognitionFailed(error, null);
        }

        final String[] permissions = new String[]{Manifest.permission.CAMERA};

        int permissionCheck = ContextCompat.checkSelfPermission(view.getContext(), Manifest.permission.CAMERA);

        // CAMERA PERMISSION HAS NOT BEEN GIVEN
        if (permissionCheck == PackageManager.PERMISSION_DENIED) {

            // Request code for requestPermissions; the activity receives the grant result under
            // this code.
            int MY_PERMISSIONS_REQUEST_CAMERA = 2;

            final Activity activity = ScanUtils.findActivity(view.getContext());
            if (activity != null) {
                SharedPreferences preferences = activity.getSharedPreferences("com.qualevik.dmds.PREFERENCES_KEY", Context.MODE_PRIVATE);
                // shouldShowRequestPermissionRationale is false both before the first request and
                // after the user chose not to be asked again. The stored flag, true until the
                // system request has been shown once, tells these cases apart: the first time or a
                // rationale case leads to the system request, and any other case leads to the
                // settings dialog.
                boolean firstCheck = preferences.getBoolean("com.qualevik.dmds.CAMERA_PERMISSION_KEY", true);
                // CAMERA ACCESS NOT GIVEN - DISPLAY CAMERA ACCESS REQUEST DIALOG
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA) || firstCheck) {
                    // The user has already refused to give us the permission or it is the first check
                    preferences.edit().putBoolean("com.qualevik.dmds.CAMERA_PERMISSION_KEY", false).apply();
                    ActivityCompat.requestPermissions(activity, permissions, MY_PERMISSIONS_REQUEST_CAMERA);
                } else {
                    // The system prompt is no longer offered, so the dialog can open this app's
                    // details page in system settings; the negative button only dismisses it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                            .setTitle(StringResources.dmds_permission_dlg_title)
                            .setMessage(StringResources.dmds_permission_dlg_msg)
                            .setPositiveButton(StringResources.dmds_yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                    activity.startActivity(intent);
                                }
                            })
                            .setNegativeButton(StringResources.dmds_no, null);
                    builder.create().show();
                }
            }
        }
    }

    /**
     * Shows the flashlight control when the camera torch is supported
     */
    @Override
    public void onCameraPreviewStarted() {
        // The flashlight control is only ever made visible here, and only when both views exist
        // and the camera reports torch support.
        if (view.recognizerView != null) {
            if (view.overlayView != null) {
                if (view.recognizerView.isCameraTorchSupported()) {
                    view.overlayView.setFlashlightVisible(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Reports the error and triggers retrying of owning scanning session
     *
     * @param throwable throwable error causing failure
     */
    @Override
    public void onError(Throwable throwable) {
        // The same localized message goes to the overlay, to resultListener as a scanning-library
        // error with no result, and to customListener as a status change.
        if (view.overlayView != null) view.overlayView.showMessage(throwable.getLocalizedMessage(), false);

        if (view.resultListener != null) {
            view.resultListener.onRecognitionFailed(
                    new DmdsError(throwable.getLocalizedMessage(), DmdsError.ErrorCode.DMDSErrorCodeScanningLibraryError), null);
        }
        if (view.customListener != null) {
            DmdsError.ErrorCode errorCode = DmdsError.ErrorCode.DMDSErrorCodeScanningLibraryError;
            view.customListener.onStatusChanged(new DmdsError(throwable.getLocalizedMessage(), errorCode), null);
        }
    }
}

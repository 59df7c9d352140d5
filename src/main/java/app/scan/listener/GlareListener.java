package app.scan.listener;

import app.resources.StringResources;
import scan.model.CaptureMode;

import com.qualevik.dmds.views.DMDSScanView;
import com.microblink.metadata.glare.GlareCallback;

/**
 * Listener of Glare document metadata
 */
public class GlareListener implements GlareCallback {
    /**
     * Reference to parent scanning view
     */
    public final DMDSScanView view;

    /**
     * Constructed from parent view
     * @param view scanning view
     */
    public GlareListener(DMDSScanView view) {
        super();
        this.view = view;
    }

    /**
     * Callback triggered after glare detection
     * @param glareSuspected whether glare was detected
     */
    @Override
    public void onGlare(boolean glareSuspected) {
        // callback is called to notify user about the glare
        if (!view.timeoutPending) {
            // Glare updates are ignored unless a scan timeout is pending.
            return;
        }

        // Without face detection, every glare event updates the UI, even when its value repeats.
        if (!view.settings.detectFaces) {
            if (view.scanMode == CaptureMode.CUSTOM && view.customListener != null) {
                view.customListener.onTorchChanged(glareSuspected);
            } else {
                if (glareSuspected) {
                    view.overlayView.extraMessage = view.getContext().getString(StringResources.glare_detected);
                } else {
                    view.overlayView.extraMessage = "";
                }
            }
            return;
        }


        // With face detection, scanStarted holds the last glare state so that only changes are
        // reported.
        if (view.scanStarted == glareSuspected) {
            return;
        }
        view.scanStarted = glareSuspected;

        if (view.scanMode == CaptureMode.CUSTOM && view.customListener != null) {
            view.customListener.onTorchChanged(glareSuspected);
        } else {
            if (glareSuspected) {
                view.overlayView.extraMessage = view.getContext().getString(StringResources.glare_detected);
            } else {
                view.overlayView.extraMessage = "";
            }
        }
    }
}

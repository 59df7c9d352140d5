package app.scan.listener;

import app.util.ConfigUtils;
import scan.model.FaceData;
import app.scan.face.FaceCallback;

import com.qualevik.dmds.views.DMDSScanView;

/**
 * Callback for detected faces suitable for launching results preview
 */
public class FaceCallbackAdapter implements FaceCallback {
    /**
     * Reference to parent scanning view
     */
    public final DMDSScanView view;

    /**
     * Constructed from parent view
     * @param view scanning view
     */
    public FaceCallbackAdapter(DMDSScanView view) {
        this.view = view;
    }

    /**
     * Callback triggered after no faces were found
     */
    @Override
    public void onFailure() {
        // Depends on the ordinal of the resolved mode, so reordering that enum changes which modes
        // finish without a face.
        if (ConfigUtils.getDocumentType(view.settings).ordinal() == 91) {
            view.finishScan();
        } else {
            view.resumeScanning(true);
        }
    }

    /**
     * Callback triggered after processing face
     * @param data processed face
     */
    @Override
    public void onSuccess(FaceData data) {
        // The face is stored on the shared static current result before finishing.
        DMDSScanView.currentResult.result.face = data;
        view.finishScan();
    }
}

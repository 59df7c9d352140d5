package app.scan.face;

import scan.model.FaceData;

/**
 * Callback for face detection events
 */
public interface FaceCallback {
    /**
     * Common error failure
     */
    void onFailure();

    /**
     * Face successfully scanned
     * @param data face data
     */
    void onSuccess(FaceData data);
}

// Stand-in for com.microblink.view.CameraEventsListener: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.view;

public interface CameraEventsListener {
    void onCameraPreviewStarted();
    void onError(Throwable throwable);
    void onCameraPermissionDenied();
}

// Stand-in for com.microblink.view.BaseCameraView: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseCameraView extends FrameLayout {
    public enum CameraViewState { DESTROYED, CREATED, STARTED, RESUMED }

    protected CameraViewState cameraViewState = CameraViewState.DESTROYED;

    public BaseCameraView(Context context) { super(context); }

    public BaseCameraView(Context context, AttributeSet attrs) { super(context, attrs); }

    public CameraViewState getCameraViewState() { return cameraViewState; }
}

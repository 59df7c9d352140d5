// Stand-in for com.microblink.entities.recognizers.framegrabber.FrameCallback: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.framegrabber;

import android.os.Parcelable;

import com.microblink.image.Image;

public interface FrameCallback extends Parcelable {
    void onFrameAvailable(Image cameraFrame, boolean isFrameSuccessful, double frameQuality);
}

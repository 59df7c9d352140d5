// Stand-in for com.microblink.directApi.RecognizerRunner: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.directApi;

import android.content.Context;
import android.graphics.Bitmap;

import com.microblink.MicroblinkSDK;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.licence.exception.InvalidLicenceKeyException;
import com.microblink.view.recognition.ScanResultListener;

/** Runs recognizers on still images. It needs a licence, so on the stand-in it never gets ready. */
public final class RecognizerRunner {
    private static RecognizerRunner instance;

    private boolean ready;

    private RecognizerRunner() { }

    public static RecognizerRunner getSingletonInstance() {
        if (instance == null) instance = new RecognizerRunner();
        return instance;
    }

    public void initialize(Context context, RecognizerBundle bundle, DirectApiErrorListener errorListener) {
        if (!MicroblinkSDK.isLicenceSet()) {
            errorListener.onRecognizerError(new InvalidLicenceKeyException("No licence key set"));
            return;
        }
        ready = true;
    }

    public void recognizeBitmapWithRecognizers(Bitmap bitmap, Orientation orientation,
                                               ScanResultListener listener, RecognizerBundle bundle) {
        if (!ready) throw new IllegalStateException("RecognizerRunner is not initialized");
    }
}

// Stand-in for com.microblink.view.recognition.ScanResultListener: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.view.recognition;

import com.microblink.recognition.RecognitionSuccessType;

public interface ScanResultListener {
    void onScanningDone(RecognitionSuccessType recognitionSuccessType);
    void onUnrecoverableError(Throwable throwable);
}

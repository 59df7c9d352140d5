// Stand-in for com.microblink.metadata.recognition.FirstSideRecognitionCallback: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.metadata.recognition;

public interface FirstSideRecognitionCallback {
    void onFirstSideRecognitionFinished();
}

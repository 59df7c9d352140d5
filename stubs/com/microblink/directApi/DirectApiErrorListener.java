// Stand-in for com.microblink.directApi.DirectApiErrorListener: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.directApi;

public interface DirectApiErrorListener {
    void onRecognizerError(Throwable throwable);
}

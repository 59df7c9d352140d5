// Stand-in for com.microblink.hardware.SuccessCallback: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.hardware;

public interface SuccessCallback {
    void onOperationDone(boolean success);
}

// Stand-in for com.microblink.blinkid.secured.PingManager: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.blinkid.secured;

import com.microblink.entities.recognizers.RecognizerBundle;

/** Reports which recognizers ran (the SDK's usage ping). */
public interface PingManager {
    void submitBundle(RecognizerBundle bundle, int sessionNumber);
    void flush();
}

// Stand-in for com.microblink.blinkid.secured.NoOpPingManager: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.blinkid.secured;

import com.microblink.entities.recognizers.RecognizerBundle;

public final class NoOpPingManager implements PingManager {
    @Override
    public void submitBundle(RecognizerBundle bundle, int sessionNumber) { }

    @Override
    public void flush() { }
}

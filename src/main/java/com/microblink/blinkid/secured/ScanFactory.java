/*
 * Builds frame recognizers from input, and builds scan sessions from frame size, buffer size,
 * config and callback.
 */
package com.microblink.blinkid.secured;

public interface ScanFactory {
    FrameRecognizer createRecognizer(FrameInput input);
    
    ScanSession createSession(int width, int height, int bufferSize, final ScanConfig scanConfig, final ScanCallback scanCallback);
}

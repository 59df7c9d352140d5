// Stand-in for com.microblink.entities.ocrengine.legacy.BlinkOCREngineOptions: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.ocrengine.legacy;

public class BlinkOCREngineOptions {
    public boolean colorDropoutEnabled, detectFlippedTextEnabled;
    public int minimumLineHeight;

    public void setColorDropoutEnabled(boolean enabled) { colorDropoutEnabled = enabled; }
    public void setDetectFlippedTextEnabled(boolean enabled) { detectFlippedTextEnabled = enabled; }
    public void setMinimumLineHeight(int height) { minimumLineHeight = height; }
}

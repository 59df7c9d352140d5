// Stand-in for com.microblink.recognition.NativeInitializer: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.recognition;

public final class NativeInitializer {
    private NativeInitializer() { }

    public static void initialize() { }
}

// Stand-in for com.microblink.recognition.NativeLoader: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.recognition;

public final class NativeLoader {
    private NativeLoader() { }

    public static void ensureLoaded() { }
}

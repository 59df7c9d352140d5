// Stand-in for com.microblink.recognition.NativeLibrary: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.recognition;

public final class NativeLibrary {
    private NativeLibrary() { }

    public static void ensureLoaded() { }
}

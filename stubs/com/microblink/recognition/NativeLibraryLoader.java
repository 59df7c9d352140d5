// Stand-in for com.microblink.recognition.NativeLibraryLoader: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.recognition;

/** Loads the native engine; the stand-in ships none, so loading does nothing and native calls fail. */
public final class NativeLibraryLoader {
    private NativeLibraryLoader() { }

    public static void ensureLoaded() { }
    public static void loadLibraries() { }
    public static void loadNativeLibrary() { }
}

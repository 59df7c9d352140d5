// Stand-in for com.microblink.recognition.RecognitionInitializer: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.recognition;

public final class RecognitionInitializer {
    private RecognitionInitializer() { }

    public static void initialize() { }
    public static void ensureInitialized() { }
}

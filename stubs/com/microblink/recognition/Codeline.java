// Stand-in for com.microblink.recognition.Codeline: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.recognition;

public final class Codeline {
    private Codeline() { }

    public static void initialize() { }
}

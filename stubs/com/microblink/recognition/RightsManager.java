// Stand-in for com.microblink.recognition.RightsManager: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.recognition;

/** The rights a licence grants; with no licence there are none. */
public final class RightsManager {
    private RightsManager() { }

    public static boolean hasLicense() { return false; }

    public static boolean hasRight(Right right) { return false; }
}

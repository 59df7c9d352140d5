// Stand-in for com.microblink.settings.NativeLibraryInfo: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.settings;

public final class NativeLibraryInfo {
    private NativeLibraryInfo() { }

    public static boolean isProtectionEnabled() { return true; }
}

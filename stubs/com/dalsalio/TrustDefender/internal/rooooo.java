// Stand-in for an internal class of the device-profiling SDK (TrustDefender, not served), under the names the
// SDK's copied connection classes call. It decodes nothing: the string comes back as given.
package com.dalsalio.TrustDefender.internal;

public class rooooo {
    public static String b0432вввв0432(String text, char a, char b) {
        return text;
    }

    public static String b04320432ввв0432(String text, char a, char b, char c) {
        return text;
    }
}

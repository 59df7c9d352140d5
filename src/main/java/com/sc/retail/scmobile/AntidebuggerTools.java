/*
 * Loads a native library when the class loads and exposes two native checks.
 */
package com.sc.retail.scmobile;

public class AntidebuggerTools {

    static {
        System.loadLibrary("antidebugg-jni");
    }

    public static native void checkJdwpMissing();

    public static native void checkPid();
}

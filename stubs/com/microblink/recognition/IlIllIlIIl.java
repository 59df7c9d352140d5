// Stand-in for com.microblink.recognition.IlIllIlIIl: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.recognition;

/** The SDK's (obfuscated) native loader entry. */
public final class IlIllIlIIl {
    private IlIllIlIIl() { }

    public static void IIIlIIlIll() { }
}

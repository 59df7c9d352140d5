// Stand-in for com.microblink.blinkid.secured.RecognizerBase: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.blinkid.secured;

/** The engine's recognizer, licensed or not. */
public interface RecognizerBase {
    RecognizerBase UNLICENSED = new RecognizerBase() { };
}

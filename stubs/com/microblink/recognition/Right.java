// Stand-in for com.microblink.recognition.Right: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.recognition;

public enum Right { PING_USED, ALLOW_REMOVE_PRODUCTION_OVERLAY }

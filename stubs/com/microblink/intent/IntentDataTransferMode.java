// Stand-in for com.microblink.intent.IntentDataTransferMode: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.intent;

public enum IntentDataTransferMode { STANDARD, OPTIMISED, PERSISTED_OPTIMISED }

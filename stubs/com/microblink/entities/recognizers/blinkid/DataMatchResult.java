// Stand-in for com.microblink.entities.recognizers.blinkid.DataMatchResult: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkid;

public enum DataMatchResult { NotPerformed, Failed, Success }

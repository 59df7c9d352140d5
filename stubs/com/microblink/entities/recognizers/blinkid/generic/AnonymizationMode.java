// Stand-in for com.microblink.entities.recognizers.blinkid.generic.AnonymizationMode: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkid.generic;

public enum AnonymizationMode { None, ImageOnly, ResultFieldsOnly, FullResult }

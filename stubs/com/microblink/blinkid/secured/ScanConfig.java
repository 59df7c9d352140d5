// Stand-in for com.microblink.blinkid.secured.ScanConfig: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.blinkid.secured;

public interface ScanConfig { }

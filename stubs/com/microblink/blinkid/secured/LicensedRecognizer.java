// Stand-in for com.microblink.blinkid.secured.LicensedRecognizer: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.blinkid.secured;

public final class LicensedRecognizer implements RecognizerBase {
    private LicensedRecognizer() { }

    public static RecognizerBase create() { return new LicensedRecognizer(); }
}

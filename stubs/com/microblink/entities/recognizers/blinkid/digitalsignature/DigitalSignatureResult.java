// Stand-in for com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureResult: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkid.digitalsignature;

public interface DigitalSignatureResult {
    byte[] getDigitalSignature();
    long getDigitalSignatureVersion();
}

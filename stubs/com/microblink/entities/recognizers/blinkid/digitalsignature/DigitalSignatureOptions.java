// Stand-in for com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkid.digitalsignature;

public interface DigitalSignatureOptions {
    void setSignResult(boolean signResult);
    boolean shouldSignResult();
}

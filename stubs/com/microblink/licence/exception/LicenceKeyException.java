// Stand-in for com.microblink.licence.exception.LicenceKeyException: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.licence.exception;

public class LicenceKeyException extends RuntimeException {
    public LicenceKeyException(String detailMessage) { super(detailMessage); }
}

package com.sc.retail.scmobile.cordova_plugins.touchid;

/**
 * Thrown when the fingerprint hardware cannot be queried while an authenticator is created.
 */
public class FingerprintUninitializedException extends Exception {

    public FingerprintUninitializedException(String message, Throwable cause) {
        super(message, cause);
    }
}

package com.sc.retail.scmobile.cordova_plugins.secure_storage;

/**
 * The secure store failed; the message says why.
 */
public class UnknownException extends Exception {

    public UnknownException(String message) {
        super(message);
    }

    /**
     * The payload handed to the JavaScript error callback.
     */
    public String getError() {
        return getMessage();
    }
}

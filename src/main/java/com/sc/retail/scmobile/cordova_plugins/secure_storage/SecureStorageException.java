package com.sc.retail.scmobile.cordova_plugins.secure_storage;

/**
 * The failures of the secure store; the tasks catch them together and hand {@link #getError()} to the
 * JavaScript error callback.
 */
public abstract class SecureStorageException extends Exception {

    public SecureStorageException(String message) {
        super(message);
    }

    public String getError() {
        return getMessage();
    }
}

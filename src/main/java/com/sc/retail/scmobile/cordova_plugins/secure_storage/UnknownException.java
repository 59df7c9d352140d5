package com.sc.retail.scmobile.cordova_plugins.secure_storage;

/**
 * The secure store failed; the message says why.
 */
public class UnknownException extends SecureStorageException {

    public UnknownException(String message) {
        super(message);
    }
}

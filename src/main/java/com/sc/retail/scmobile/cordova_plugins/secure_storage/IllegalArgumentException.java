package com.sc.retail.scmobile.cordova_plugins.secure_storage;

/**
 * An argument is missing; the message is its code: 0 service, 1 key, 2 value (the key comes first for remove).
 */
public class IllegalArgumentException extends SecureStorageException {

    public IllegalArgumentException(String message) {
        super(message);
    }
}

package com.sc.retail.scmobile.cordova_plugins.secure_storage;

/**
 * No value is stored under the key given in the message.
 */
public class KeyNotFoundException extends SecureStorageException {

    public KeyNotFoundException(String message) {
        super(message);
    }
}

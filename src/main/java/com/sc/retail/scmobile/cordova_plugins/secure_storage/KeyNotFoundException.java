package com.sc.retail.scmobile.cordova_plugins.secure_storage;

/**
 * No value is stored under the key given in the message.
 */
public class KeyNotFoundException extends Exception {

    public KeyNotFoundException(String message) {
        super(message);
    }

    /**
     * The payload handed to the JavaScript error callback.
     */
    public String getError() {
        return getMessage();
    }
}

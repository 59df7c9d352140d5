// Stand-in for com.microblink.fragment.overlay.blinkid.RetryDialogStrings: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.fragment.overlay.blinkid;

public class RetryDialogStrings {
    public final String title, message, retryButton;

    public RetryDialogStrings(String title, String message, String retryButton) {
        this.title = title;
        this.message = message;
        this.retryButton = retryButton;
    }
}

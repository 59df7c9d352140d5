// Stand-in for com.microblink.fragment.overlay.blinkid.document.DocumentOverlayStrings: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.fragment.overlay.blinkid.document;

import android.content.Context;

/** The texts of the document overlay's dialogs. */
public class DocumentOverlayStrings {
    public String documentNotSupportedTitle, documentNotSupportedMessage, sidesNotMatchingTitle,
            sidesNotMatchingMessage, recognitionTimeoutTitle, recognitionTimeoutMessage, retryButton;

    public static DocumentOverlayStrings createDefault(Context context) {
        DocumentOverlayStrings strings = new DocumentOverlayStrings();
        strings.documentNotSupportedTitle = context.getString(com.microblink.library.R.string.mb_unsupported_document_title);
        strings.documentNotSupportedMessage = context.getString(com.microblink.library.R.string.mb_unsupported_document_message);
        strings.sidesNotMatchingTitle = context.getString(com.microblink.library.R.string.mb_data_not_match_title);
        strings.sidesNotMatchingMessage = context.getString(com.microblink.library.R.string.mb_data_not_match_msg);
        strings.recognitionTimeoutTitle = context.getString(com.microblink.library.R.string.mb_recognition_timeout_dialog_title);
        strings.recognitionTimeoutMessage = context.getString(com.microblink.library.R.string.mb_recognition_timeout_dialog_message);
        strings.retryButton = context.getString(com.microblink.library.R.string.mb_recognition_timeout_dialog_retry_button);
        return strings;
    }
}

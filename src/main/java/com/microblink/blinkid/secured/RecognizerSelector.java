/*
 * Picks a recognizer by licence state: a valid licence yields LicensedRecognizer.create(),
 * otherwise the shared RecognizerBase.UNLICENSED constant.
 */
package com.microblink.blinkid.secured;

import com.microblink.licence.LicenceManager;

public final class RecognizerSelector {

    /**
     * Selects the recognizer.
     *
     * @return selected recognizer.
     */
    public static RecognizerBase selectRecognizer() {
        if (LicenceManager.isLicenceValid()) {
            return LicensedRecognizer.create();
        } else {
            return RecognizerBase.UNLICENSED;
        }
    }
}

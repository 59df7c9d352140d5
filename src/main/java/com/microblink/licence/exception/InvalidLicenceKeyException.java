/*
 * LicenceKeyException subtype carrying only a detail message; @Keep stops code shrinkers from
 * removing or renaming it.
 */
package com.microblink.licence.exception;

import androidx.annotation.Keep;

@Keep
public class InvalidLicenceKeyException extends LicenceKeyException {

    public static final long serialVersionUID = 1L;

    public InvalidLicenceKeyException( String detailMessage ) {
        super( detailMessage );
    }
}

/*
 * Results a field validator returns; CardNumberValidator yields only VALID or INVALID_CARD_NUMBER.
 */
package com.microblink.view.blinkcard;

public enum FieldValidationState {
    VALID,
    INVALID_CARD_NUMBER,
    INVALID_SECURITY_CODE,
    INVALID_IBAN,
    INVALID_EXPIRY_DATE,
    CARD_EXPIRED,
    REQUIRED_FIELD_MISSING
}

/*
 * Kinds of validation a card input field can be given.
 */
package com.microblink.view.blinkcard;

public enum FieldValidation {
    REQUIRED_FIELD,
    CARD_NUMBER,
    EXPIRY_DATE,
    CVV,
    OWNER,
    IBAN
}

/*
 * Contract for a card input validator that also watches an editable field as a TextWatcher: it
 * checks text with validate, rewrites it with reformatValue, and reports results to the single
 * listener stored by registerListener.
 */
package com.microblink.view.blinkcard;

import android.text.TextWatcher;

public interface FieldValidator extends TextWatcher {

    /**
     * Validates input field text
     * @param input text to validate
     * @return {@link FieldValidationState}
     */
    FieldValidationState validate(String input);

    /**
     * Reformat input string to card number format
     * @param input string to format
     * @return formatted input
     */
    String reformatValue(final String input);

    /**
     * Register listener for notifying validation results
     * @param listener of validation results
     */
    void registerListener(ValidationStateListener listener);

    /**
     * Receives a state produced by validate; each implementation decides which states it forwards.
     */
    interface ValidationStateListener {
        /**
         * Called when validation state update occurred
         * @param state result of validation
         */
        void onValidationStateUpdate(FieldValidationState state);
    }
}

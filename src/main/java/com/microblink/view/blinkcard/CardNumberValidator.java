/*
 * Watches a card number field as the user types: each edit picks a spacing pattern from the issuer
 * found by the number's prefix, adds or drops separator spaces and stray characters, then
 * validates the text. The deleting and skipReformat flags carry state between TextWatcher
 * callbacks, and formatter holds the current pattern.
 */
package com.microblink.view.blinkcard;

import android.text.Editable;

import com.microblink.entities.recognizers.blinkcard.BlinkCardUtils;
import com.microblink.entities.recognizers.blinkcard.Issuer;

public final class CardNumberValidator implements FieldValidator {

    public boolean deleting = false;
    public boolean skipReformat = false;
    public CardSpacingPattern formatter = new CardSpacingPattern();
    public ValidationStateListener listener;

    public static String stripSpaces(String cardNumber) {
        return cardNumber.replaceAll(" ", "");
    }

    public static Issuer determineIssuer(String input) {
        return BlinkCardUtils.determineIssuerFromCardNumberPrefix(stripSpaces(input));
    }

    /**
     * Swaps in the given pattern and returns true only when it is a different reference from the
     * current one.
     */
    private boolean updateFormatter(CardSpacingPattern cardNumberFormatter) {
        if(formatter != cardNumberFormatter) {
            formatter = cardNumberFormatter;
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // A change that inserts nothing (after is 0) is a deletion, which afterTextChanged reads
        // so it does not re-add a space the user just removed.
        deleting = after == 0;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (skipReformat) {
            skipReformat = false;
            return;
        }

        // issuer changed: reformat the whole value with the new spacing pattern
        boolean updated = updateFormatter(CardSpacingPattern.forIssuer(determineIssuer(s.toString())));
        if(updated) {
            // Set before editing s so that the afterTextChanged call raised by clearing the text
            // returns at once instead of reformatting a half-empty value.
            skipReformat = true;

            String reformatted = reformatValue(s.toString());
            s.clear();
            s.append(reformatted);

            return;
        }

        int len = s.length();
        if (len > 0) {
            char lastChar = s.charAt(len - 1);
            boolean isDigit = Character.isDigit(lastChar);
            // Example: if index 4 is a separator position and the user types 12345, the 5 is
            // removed and a space plus 5 is appended, giving 1234 5.
            if (formatter.isSeparatorPosition(len - 1)) {
                if (deleting) {
                    s.delete(len - 1, len);
                } else {
                    // if last typed char is not a space, place space before the digit
                    if (lastChar != ' ') {
                        s.delete(len - 1, len);
                        if (isDigit) {
                            s.append(" ").append(lastChar);
                        }
                    }
                }
            } else if (formatter.isSeparatorPosition(len)) {
                if (!deleting) {
                    s.append(" ");
                }
            } else {
                // Outside separator positions, a non-digit last character is dropped.
                if (!isDigit) {
                    s.delete(len - 1, len);
                }
            }
        }

        FieldValidationState validationState = validate(s.toString());
        // Only VALID results reach the listener; invalid text sends no update.
        if(validationState == FieldValidationState.VALID) {
            listener.onValidationStateUpdate(validationState);
        }
    }

    @Override
    public FieldValidationState validate(String input) {
        if(BlinkCardUtils.isValidCardNumber(input)) {
            return FieldValidationState.VALID;
        }
        return FieldValidationState.INVALID_CARD_NUMBER;
    }

    @Override
    public String reformatValue(String input) {
        updateFormatter(CardSpacingPattern.forIssuer(determineIssuer(input)));
        return formatter.formatWithSpacing(input);
    }

    @Override
    public void registerListener(ValidationStateListener listener) {
        this.listener = listener;
    }
}

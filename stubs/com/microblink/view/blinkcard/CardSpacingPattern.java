// Stand-in for com.microblink.view.blinkcard.CardSpacingPattern: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.view.blinkcard;

import com.microblink.entities.recognizers.blinkcard.Issuer;

/** Where a card number of an issuer is split by spaces (group lengths). */
public class CardSpacingPattern {
    private static final CardSpacingPattern DEFAULT = new CardSpacingPattern();
    private static final CardSpacingPattern AMEX = new CardSpacingPattern(4, 6, 5);
    private static final CardSpacingPattern DINERS = new CardSpacingPattern(4, 6, 4);

    private final int[] groups;

    public CardSpacingPattern() { this(4, 4, 4, 4, 3); }

    private CardSpacingPattern(int... groups) { this.groups = groups; }

    public static CardSpacingPattern forIssuer(Issuer issuer) {
        if (issuer == Issuer.Amex) return AMEX;
        if (issuer == Issuer.Diners) return DINERS;
        return DEFAULT;
    }

    /** Whether a space stands at this index of the formatted number. */
    public boolean isSeparatorPosition(int position) {
        int at = 0;
        for (int i = 0; i < groups.length - 1; i++) {
            at += groups[i];
            if (position == at) return true;
            at++;
        }
        return false;
    }

    public String formatWithSpacing(String digits) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (isSeparatorPosition(out.length())) out.append(' ');
            out.append(digits.charAt(i));
        }
        return out.toString();
    }
}

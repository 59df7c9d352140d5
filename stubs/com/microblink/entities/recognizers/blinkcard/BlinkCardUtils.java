// Stand-in for com.microblink.entities.recognizers.blinkcard.BlinkCardUtils: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkcard;

public final class BlinkCardUtils {
    private BlinkCardUtils() { }

    public static Issuer determineIssuerFromCardNumberPrefix(String number) {
        if (number.startsWith("4")) return Issuer.Visa;
        if (number.matches("^(5[1-5]|2[2-7]).*")) return Issuer.Mastercard;
        if (number.matches("^3[47].*")) return Issuer.Amex;
        if (number.matches("^(6011|65).*")) return Issuer.Discover;
        if (number.matches("^(36|38|30[0-5]).*")) return Issuer.Diners;
        if (number.startsWith("35")) return Issuer.Jcb;
        return Issuer.Other;
    }

    /** Digits only, 12 to 19 of them, passing the Luhn check. */
    public static boolean isValidCardNumber(String number) {
        if (number == null || !number.matches("[0-9]{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return sum % 10 == 0;
    }
}

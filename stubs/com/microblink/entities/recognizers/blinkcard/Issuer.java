// Stand-in for com.microblink.entities.recognizers.blinkcard.Issuer: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkcard;

public enum Issuer { Other, Visa, Mastercard, Amex, Discover, Diners, Jcb }

/*
 * Two mode codes, 1 and 2, with an array listing them in order.
 */
package com.microblink.blinkid.secured;

public final class ModeConstants {
    public static final int FIRST = 1;
    public static final int SECOND = 2;

    public static final int[] VALUES = {
            FIRST, SECOND
    };

    protected ModeConstants() {
    }
}

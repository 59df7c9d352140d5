/*
 * Two int constants plus a public array holding both.
 */
package com.microblink.blinkid.secured;

public final class IntConstantSet {

    public static final int VALUE_ONE = 0x1;
    public static final int VALUE_TWO = 0x2;

    public static final int[] VALUES = new int[] { VALUE_ONE, VALUE_TWO };

    protected IntConstantSet() {}

    public static int[] copyValues() {
        // Cloning returns a new array, so writing to the result leaves VALUES unchanged.
        return VALUES.clone();
    }

}

package com.sc.retail.scmobile.base;

/**
 * Converts one input value into one output value.
 */
public interface BaseMapper<I, O> {
    O map(I input);
}

/*
 * A marker type with no methods; EMPTY is one shared instance.
 */
package com.microblink.blinkid.secured;

public interface Sentinel {
    Sentinel EMPTY = new Sentinel() {};
}

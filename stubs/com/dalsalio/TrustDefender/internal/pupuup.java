// Stand-in for an internal class of the device-profiling SDK (TrustDefender, not served). The SDK's copied
// connection classes look its string decoders up on it by reflection; it has none here.
package com.dalsalio.TrustDefender.internal;

public class pupuup {
}

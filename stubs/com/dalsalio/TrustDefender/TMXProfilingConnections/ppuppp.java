// Stand-in for an internal class of the device-profiling SDK (TrustDefender, not served), as the copied connection classes name it.
package com.dalsalio.TrustDefender.TMXProfilingConnections;

public class ppuppp extends uppupp {
    public ppuppp(uupppp request, byte[][] first, byte[][] second, pupupp state) {
    }
}

// Stand-in for the device-profiling SDK (TrustDefender, not served; the real one profiles against its own server).
package com.dalsalio.TrustDefender;

public interface TMXEndNotifier {
    void complete(TMXProfilingHandle.Result result);
}

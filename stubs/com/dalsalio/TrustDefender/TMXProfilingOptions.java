// Stand-in for the device-profiling SDK (TrustDefender, not served; the real one profiles against its own server).
package com.dalsalio.TrustDefender;

import java.util.List;

public class TMXProfilingOptions {
    String sessionId;
    List<String> customAttributes;

    public TMXProfilingOptions setSessionID(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public TMXProfilingOptions setCustomAttributes(List<String> attributes) {
        this.customAttributes = attributes;
        return this;
    }
}

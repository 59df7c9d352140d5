// Stand-in for the device-profiling SDK (TrustDefender, not served; the real one profiles against its own server).
// Profiling has no server to reach here: a profile answers on a background thread with TMX_NotYet before
// init, TMX_InvalidOrgID without an org id, TMX_OK otherwise (the session id given, or a new one).
package com.dalsalio.TrustDefender;

import java.util.UUID;

public class TMXProfiling {
    private static final TMXProfiling INSTANCE = new TMXProfiling();
    private TMXConfig config;

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    public void init(TMXConfig config) {
        this.config = config;
    }

    public TMXProfilingHandle profile(TMXEndNotifier notifier) {
        return profile(new TMXProfilingOptions(), notifier);
    }

    public TMXProfilingHandle profile(TMXProfilingOptions options, final TMXEndNotifier notifier) {
        final String sessionId = options.sessionId != null ? options.sessionId : UUID.randomUUID().toString().replace("-", "");
        final TMXStatusCode status = config == null ? TMXStatusCode.TMX_NotYet
                : config.orgId == null ? TMXStatusCode.TMX_InvalidOrgID : TMXStatusCode.TMX_OK;
        new Thread(new Runnable() {
            @Override
            public void run() {
                notifier.complete(new TMXProfilingHandle.Result(sessionId, status));
            }
        }).start();
        return new TMXProfilingHandle(sessionId);
    }
}

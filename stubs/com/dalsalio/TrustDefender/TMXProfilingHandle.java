// Stand-in for the device-profiling SDK (TrustDefender, not served; the real one profiles against its own server).
package com.dalsalio.TrustDefender;

public class TMXProfilingHandle {
    private final String sessionId;

    TMXProfilingHandle(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionID() {
        return sessionId;
    }

    public static class Result {
        private final String sessionId;
        private final TMXStatusCode status;

        Result(String sessionId, TMXStatusCode status) {
            this.sessionId = sessionId;
            this.status = status;
        }

        public String getSessionID() {
            return sessionId;
        }

        public TMXStatusCode getStatus() {
            return status;
        }
    }
}

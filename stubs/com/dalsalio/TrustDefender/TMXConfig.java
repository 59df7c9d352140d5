// Stand-in for the device-profiling SDK (TrustDefender, not served; the real one profiles against its own server).
package com.dalsalio.TrustDefender;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public class TMXConfig {
    Context context;
    String orgId;
    String fpServer;

    public TMXConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * Ignored here, like the next two setters, though the SDK applies each option.
     */
    public TMXConfig setRegisterForLocationServices(boolean register) {
        return this;
    }

    public TMXConfig setDisableLocSerOnBatteryLow(boolean disable) {
        return this;
    }

    public TMXConfig setScreenOffTimeout(long timeout, TimeUnit unit) {
        return this;
    }

    public TMXConfig setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public TMXConfig setFPServer(String fpServer) {
        this.fpServer = fpServer;
        return this;
    }
}

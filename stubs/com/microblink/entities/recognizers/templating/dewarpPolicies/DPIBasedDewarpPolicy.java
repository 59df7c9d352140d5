// Stand-in for com.microblink.entities.recognizers.templating.dewarpPolicies.DPIBasedDewarpPolicy: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.templating.dewarpPolicies;

public class DPIBasedDewarpPolicy {
    public final int desiredDPI;

    public DPIBasedDewarpPolicy(int desiredDPI) { this.desiredDPI = desiredDPI; }
}

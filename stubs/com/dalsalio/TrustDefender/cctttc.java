// Stand-in for an internal class of the device-profiling SDK (TrustDefender, not served), under the
// names app.util.text.StringHelper calls: rethrows the security exception it is given.
package com.dalsalio.TrustDefender;

public class cctttc {
    public static void bы044B044Bыы044B(SecurityException exception) {
        throw exception;
    }
}

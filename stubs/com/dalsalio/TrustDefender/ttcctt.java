// Stand-in for an internal class of the device-profiling SDK (TrustDefender, not served), under the
// names app.util.text.StringHelper calls: its nested logger writes to the debug log.
package com.dalsalio.TrustDefender;

import android.util.Log;

public class ttcctt {
    public static class cctctt {
        public static void d(String tag, String message, String detail) {
            Log.d(tag, message + " " + detail);
        }
    }
}

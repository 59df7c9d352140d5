// Stand-in for the Adobe Experience Platform Mobile SDK (not served), under the member names its
// callers use (R8-renamed). See README "Stand-ins".
package com.adobe.marketing.mobile;

public class Log {
    /** the logging mode */
    public static LoggingMode b = LoggingMode.DEBUG;

    /** error */
    public static void a(String tag, String format, Object... params) {
        android.util.Log.e(tag, String.format(format, params));
    }

    /** debug */
    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void warning(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    public static void debug(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void c(String tag, String format, Object... params) {
        android.util.Log.d(tag, String.format(format, params));
    }
}

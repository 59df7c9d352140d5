// Stand-in for com.microblink.util.Log: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.util;

/** The SDK's logger: messages with {} placeholders, tagged by the calling object's class. */
public final class Log {
    private Log() { }

    private static String format(String message, Object... args) {
        StringBuilder out = new StringBuilder();
        int from = 0;
        for (Object arg : args) {
            int at = message.indexOf("{}", from);
            if (at < 0) break;
            out.append(message, from, at).append(arg);
            from = at + 2;
        }
        return out.append(message.substring(from)).toString();
    }

    private static String tag(Object caller) {
        return caller == null ? "Microblink" : caller.getClass().getSimpleName();
    }

    public static void d(Object caller, String message, Object... args) { android.util.Log.d(tag(caller), format(message, args)); }
    public static void i(Object caller, String message, Object... args) { android.util.Log.i(tag(caller), format(message, args)); }
    public static void w(Object caller, String message, Object... args) { android.util.Log.w(tag(caller), format(message, args)); }
    public static void e(Object caller, String message, Object... args) { android.util.Log.e(tag(caller), format(message, args)); }
}

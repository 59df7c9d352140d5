// Stand-in for visidon.Lib.VerificationAPI: the native face verification library (not served), with only the members BlinkLivenessAnalyzer calls.
package visidon.Lib;

import android.content.Context;

/** The native engine is absent: its licence check refuses every key, so nothing is set up. */
public final class VerificationAPI {

    /** Analysis mode. */
    public enum a { VIDEO(0), STILL(1); public final int a; a(int v) { a = v; } }

    /** Tracking mode. */
    public enum b { MANUAL(0); public final int a; b(int v) { a = v; } }

    /** Result code. */
    public enum c { OK, FAILED }

    /** Liveness level. */
    public enum d { OFF(0), HIGH(2); public final int a; d(int v) { a = v; } }

    /** Blur level. */
    public enum f { MEDIUM(1); public final int a; f(int v) { a = v; } }

    /** Licence check: 1 accepts. No key is known to the stand-in, so every key is refused. */
    public static int l(byte[] licence) {
        return 0;
    }

    /** Sets up the engine; returns a c ordinal. Without the native library it fails. */
    public static int a(int width, int height, String cacheFile, int mode, int blur, int liveness, int tracking, Context context) {
        return c.FAILED.ordinal();
    }

    /** Analyses one frame; returns the tracker values (none without the native library). */
    public static int[] ddd(byte[] data) {
        return new int[0];
    }

    /** Releases the engine. */
    public static void c() {
    }
}

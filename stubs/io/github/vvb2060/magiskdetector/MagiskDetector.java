// Stand-in for io.github.vvb2060.magiskdetector.MagiskDetector (MagiskDetector library, not served
// by any registry). The library runs native checks in an isolated service; this stand-in has no
// native part and reports nothing, so the app's other root checks decide.
package io.github.vvb2060.magiskdetector;

import android.content.Context;

public class MagiskDetector {

    public MagiskDetector(Context context) {
    }

    public void start(DetectResultListener listener) {
    }
}

// Stand-in for io.github.vvb2060.magiskdetector.DetectResultListener (MagiskDetector library, not
// served by any registry): the listener that receives the detector's results.
package io.github.vvb2060.magiskdetector;

import java.util.Map;

public interface DetectResultListener {
    void onResult(Map<String, String> result);
}

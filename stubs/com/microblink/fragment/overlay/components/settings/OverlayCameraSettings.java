// Stand-in for com.microblink.fragment.overlay.components.settings.OverlayCameraSettings: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.fragment.overlay.components.settings;

/** Camera settings of an overlay. */
public class OverlayCameraSettings {
    public static class Builder {
        public OverlayCameraSettings build() { return new OverlayCameraSettings(); }
    }
}

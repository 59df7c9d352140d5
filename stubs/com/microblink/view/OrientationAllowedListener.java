// Stand-in for com.microblink.view.OrientationAllowedListener: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.view;

import com.microblink.hardware.orientation.Orientation;

public interface OrientationAllowedListener {
    boolean isOrientationAllowed(Orientation orientation);
}

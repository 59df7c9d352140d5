// Stand-in for com.microblink.image.DebugImageListener: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.image;

public interface DebugImageListener {
    void onDebugImage(Image image);
}

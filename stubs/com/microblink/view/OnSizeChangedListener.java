// Stand-in for com.microblink.view.OnSizeChangedListener: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.view;

public interface OnSizeChangedListener {
    void onSizeChanged(int width, int height);
}

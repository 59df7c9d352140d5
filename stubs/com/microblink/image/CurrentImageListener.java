// Stand-in for com.microblink.image.CurrentImageListener: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.image;

public interface CurrentImageListener {
    void onCurrentImage(Image image);
}

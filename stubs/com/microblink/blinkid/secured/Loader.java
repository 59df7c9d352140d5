// Stand-in for com.microblink.blinkid.secured.Loader: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.blinkid.secured;

public interface Loader {
    Loader DEFAULT = new Loader() { };
}

// Stand-in for com.microblink.view.viewfinder.quadview.QuadViewPreset: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.view.viewfinder.quadview;

public enum QuadViewPreset { DEFAULT_FROM_DOCUMENT_SCAN_ACTIVITY }

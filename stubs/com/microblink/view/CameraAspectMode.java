// Stand-in for com.microblink.view.CameraAspectMode: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.view;

public enum CameraAspectMode { ASPECT_FIT, ASPECT_FILL }

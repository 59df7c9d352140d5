// Stand-in for com.microblink.view.surface.CameraSurface: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.view.surface;

public enum CameraSurface { SURFACE_DEFAULT, SURFACE_SURFACE_VIEW, SURFACE_TEXTURE_VIEW }
